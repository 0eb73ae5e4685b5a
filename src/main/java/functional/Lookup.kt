/*
 * A one-argument function that also offers an explicit get(x) and clear().
 */
package functional

interface Lookup<T, V> : Valued<V>, (T) -> V {
	fun get(x: T): V
	fun clear()
}
