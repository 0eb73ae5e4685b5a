/*
 * A two-argument function that is also Valued and offers flush().
 */
package functional

interface BiLookup<D, E, V> : Valued<V>, (D, E) -> V {

	fun flush()

}
