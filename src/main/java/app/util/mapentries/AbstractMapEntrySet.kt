/*
 * Gives map entry sets entry-aware membership and removal by working on the backing store of an
 * ArrayBackedMapEntries. An entry counts only when both its key and its value match what the map
 * holds.
 */
package app.util.mapentries

abstract class AbstractMapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    final override operator fun contains(element: E): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (this as ArrayBackedMapEntries<K, V>).backing.containsEntry(element)
    }

    final override fun remove(element: E): Boolean {
        @Suppress("UNCHECKED_CAST")
        val backing = (this as ArrayBackedMapEntries<K, V>).backing
        backing.checkIsMutable()
        // A negative index means the key is absent. For example, with backing {a=1}, remove(a=2)
        // finds the key, but 1 != 2, so nothing is removed and false is returned.
        val index = backing.findKey(element.key)
        // Only remove when the stored value matches the entry's value too
        val wasRemoved = index >= 0 && backing.valuesArray!![index] == element.value
        if (wasRemoved) {
            backing.removeKeyAt(index)
        }
        return wasRemoved
    }
}
