/*
 * Turns any Iterable into a PersistentList. Persistent lists are returned as they are, builders
 * are built, and any other input is appended to the empty BufferVector. Small collections are
 * copied straight into one array, while larger ones and non-collection iterables go through a
 * vector builder.
 */
package persistent.list

import persistent.list.vector.BufferVector

/**
 * Converts this [Iterable] to a [PersistentList].
 *
 * This operation is _O(1)_ if the receiver is a [PersistentList].
 */
fun <T> Iterable<T>.toPersistentList(): PersistentList<T> =
    when (this) {
        is PersistentList -> this

        is PersistentVector -> this
        is PersistentVector.Builder<*> -> {
            @Suppress("UNCHECKED_CAST")
            (this as PersistentVector.Builder<T>).build()
        }

        else -> {
            @Suppress("UNCHECKED_CAST")
            val beginVector = BufferVector.EMPTY as BufferVector<T>
            when (this) {
                is Collection ->
                    if (isEmpty()) beginVector
                    // Small enough to be copied into a single buffer
                    else if (size + beginVector.buffer.size <= 32) {
                        // The copy keeps the empty vector's existing buffer elements and pads the
                        // array to the new total. With a buffer of b elements, a 10-element list
                        // fits when 10 + b ≤ 32, and its elements land at indexes b to b + 9.
                        val buffer = beginVector.buffer.copyOf(size + beginVector.buffer.size)
                        var index = beginVector.buffer.size
                        for (element in this) {
                            buffer[index] = element
                            index++
                        }
                        BufferVector<T>(buffer)
                    } else {
                        val vectorBuilder = beginVector.builder()
                        vectorBuilder.addAll(this)
                        vectorBuilder.build()
                    }

                else -> beginVector.builder().also { it.addAll(this) }.build()
            }
        }
    }
