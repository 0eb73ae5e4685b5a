/*
 * Set of distinct Long values kept in a growable array with a separate count and searched by
 * linear scan.
 */
package app.data

import java.util.Arrays
import kotlin.math.max

internal class LongArraySet {
    private var values = LongArray(0)
    private var size = 0

    fun add(newValue: Long) {
        val exists: Boolean = contains(newValue)
        if (!exists) {
            if (size >= values.size) {
                // Growth doubles the capacity, and size + 1 covers the empty start: capacity 0
                // grows to 1, then 2, then 4.
                values = Arrays.copyOf(values, max((size + 1), values.size * 2))
            }
            values[size] = newValue
            size++
        }
    }

    operator fun contains(value: Long): Boolean {
        for (i in 0..<size) {
            if (value == values[i]) {
                return true
            }
        }
        return false
    }

    fun removeAt(index: Int) {
        // Indices at or past size do nothing; later values shift left by one, so order is kept.
        if (index < size) {
            for (i in index..<size - 1) {
                values[i] = values[i + 1]
            }
            size--
        }
    }
}
