/*
 * A SimplePool constructed with 12, where acquire and release each run under one private lock so
 * that callers on different threads are serialised.
 */
package collections

import pools.SimplePool

class SynchronizedPool<T : Any> : SimplePool<T>(12) {
    private val lock = Any()
    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
