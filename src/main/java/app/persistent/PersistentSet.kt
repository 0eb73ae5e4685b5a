/*
 * An immutable set that keeps insertion order. Each element is a key in the map, and its
 * OrderEntry holds the previous and next keys, linking a chain from first to last with b_2.a
 * marking both ends. add and j0 return a new PersistentSet instead of changing first, last or map,
 * which are read-only. Iteration follows that chain through PersistentSetIterator.
 */
package app.persistent

import L0.N0_2
import O0.c_2
import Q0.d_2
import S0.b_2

@Suppress("UNCHECKED_CAST")
public class PersistentSet<E>(
    /** The key of the first element in the iteration order or the end-of-chain marker if this is empty. */
    val first: Any?,
    /** The key of the last element in the iteration order or the end-of-chain marker if this is empty. */
    val last: Any?,
    val map: d_2<E, OrderEntry>
) : AbstractSet<E>(), c_2<E> {

    override fun add(element: E): PersistentSet<E> {
        // An element that is already present returns this same instance, so adding it again keeps
        // its original place in the order.
        if (element in map) return this

        if (isEmpty()) {
            val newMap = map.b(element, OrderEntry())
            return PersistentSet(element, element, newMap)
        }

        val lastKey = last
        // To append, the old last entry keeps its previous link and gets the new element as next,
        // and the new entry points back to the old last, with the end marker as its next.
        val lastEntry = map[lastKey as E]!!
        val newMap = map.b(lastKey, OrderEntry(previous = lastEntry.previous, next = element)).b(element, OrderEntry(previous = lastKey, next = b_2.a))
        return PersistentSet(first, element, newMap)
    }

    override val size: Int get() = map.size

    override fun iterator() = PersistentSetIterator(first, map)

    override fun contains(element: E) = element in map

    /**
     * When v returns a different root, the map is rebuilt around it with one less element, or
     * becomes d_2.u when v returns null. The neighbours are then relinked around the removed
     * entry.
     */
    override fun j0(element: N0_2.c_2?): PersistentSet<E> {
        val entry = map[element as E] ?: return this

        var newMap = map
        val oldRoot = newMap.s
        val newRoot = oldRoot.v(element?.hashCode() ?: 0, element, 0)
        if (oldRoot !== newRoot) {
            newMap = if (newRoot == null) d_2.u else d_2(newRoot, newMap.size - 1)
        }

        val previous = entry.previous
        val next = entry.next

        if (previous !== b_2.a) {
            val oldPrevious = newMap[previous as E]!!
            newMap = newMap.b(previous, OrderEntry(previous = oldPrevious.previous, next = next))
        }

        if (next !== b_2.a) {
            val oldNext = newMap[next as E]!!
            newMap = newMap.b(next, OrderEntry(previous = previous, next = oldNext.next))
        }

        // A removed element with no previous was the first, so its next becomes first, and the
        // same holds in mirror for last. Removing the only element leaves the marker at both ends.
        return PersistentSet(
            first = if (previous !== b_2.a) first else next,
            last = if (next !== b_2.a) last else previous,
            map = newMap
        )
    }

    public companion object {
        val EMPTY = PersistentSet<Nothing>(b_2.a, b_2.a, d_2.u)
    }

}
