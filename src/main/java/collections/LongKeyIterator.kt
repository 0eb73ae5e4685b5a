package collections

import android.util.LongSparseArray

class LongKeyIterator(val array: LongSparseArray<Any>) : Iterator<Long> {
    /**
     * An index of the element to be returned by subsequent call to [next].
     */
    private var index = 0

    /**
     * Returns the key of the next element in the iteration.
     */
    fun nextKey(): Long {
        return array.keyAt(index++)
    }

    /**
     * Returns `true` if the iteration has more elements.
     */
    override fun hasNext(): Boolean = index < array.size()
    /**
     * Returns the next element in the iteration.
     */
    override fun next(): Long = nextKey()
}
