/*
 * Collects AutoCloseable objects in insertion order, with the set collapsing duplicates; the
 * companion helper closes one nullable closeable.
 */
package scope

import util.LockObject

class CloseableRegistry() {
    @Volatile
    private var closed = false
    private val state = LockObject()
    private val keyToCloseable = LinkedHashMap<String, AutoCloseable>()
    private val closeables = LinkedHashSet<AutoCloseable>()

    constructor(vararg closeables: AutoCloseable) : this() {
        this.closeables.addAll(closeables.asList())
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            // A null argument is skipped; any exception from close is wrapped in a
            // RuntimeException and rethrown to the caller.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }
}
