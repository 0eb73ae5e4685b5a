/*
 * Defines a read-only list type whose SubList exposes a window of an AbstractVector without
 * copying, shifting each index by a stored offset.
 */
package persistent.list

import app.util.StreamUtils
import persistent.list.vector.AbstractVector

/**
 * A read-only [List].
 */
interface PersistentList<out E> : List<E> {

    /**
     * A view of the elements of [source] from `offset` until `end`.
     */
    class SubList<E>(
        val source: AbstractVector<E>, offset: Int, end: Int,
    ) : AbstractList<E>(), PersistentList<E> {
        override val size: Int

        private val offset: Int

        init {
            StreamUtils.checkRangeIndexes(offset, end, source.size)
            this.offset = offset
            this.size = end - offset
        }

        override fun get(index: Int): E {
            StreamUtils.checkElementIndex(index, size)
            return source[offset + index]
        }

        override fun subList(startIndex: Int, endIndex: Int): List<E> {
            StreamUtils.checkRangeIndexes(startIndex, endIndex, size)
            // Offsets are added to the source rather than nested: SubList(source, 2, 7).subList(1,
            // 3) becomes SubList(source, 3, 5), so lookups never chain through views.
            return SubList(source, startIndex + offset, endIndex + offset)
        }

    }
}
