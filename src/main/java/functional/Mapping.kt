/*
 * A Lookup that is also declared Valued; it adds no members of its own.
 */
package functional

interface Mapping<T, V> : Lookup<T, V>, Valued<V>
