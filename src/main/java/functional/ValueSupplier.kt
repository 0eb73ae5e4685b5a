/*
 * A zero-argument function of V that also offers get() and is Valued.
 */
package functional

interface ValueSupplier<V> : Valued<V>, () -> V {
	fun get(): V
}
