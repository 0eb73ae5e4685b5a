package app.persistent

import java.util.ConcurrentModificationException

@Suppress("UNCHECKED_CAST")
public class PersistentSetIterator<E>(
    /** The key of the next element to return, or the end-of-chain marker if there is none. */
    var nextKey: Any?,
    val map: Map<E, OrderEntry>
) : Iterator<E> {

    var index = 0

    /**
     * Ends after map.size elements rather than at the end-of-chain marker.
     */
    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()

        val key = nextKey as E
        index++
        val entry = map[key]
            ?: throw ConcurrentModificationException("Hash code of an element ($key) has changed after it was added to the persistent set.")
        nextKey = entry.next
        return key
    }
}
