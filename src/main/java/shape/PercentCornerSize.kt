/*
 * Turns a percent, checked at construction to lie in 0 to 100 inclusive, into pixels at draw time.
 */
package shape

import Q1.b_2
import d1.f_2

// Corner size expressed as a percentage of the size's minimum dimension
class PercentCornerSize(val percent: Float) : CornerSize {

    init {
        if (percent < 0.0f || percent > 100.0f) throw IllegalArgumentException("The percent should be in the range of [0, 100]")
    }

    override fun toPx(packedSize: Long, density: b_2): Float {
        val minDimension = f_2.c(packedSize)
        // For example, percent 25 with minDimension 80 gives 0.25 * 80 = 20.
        return percent / 100.0f * minDimension
    }

    /**
     * Using compareTo keeps equals in line with Float.hashCode, so 0.0 and -0.0 count as
     * different.
     */
    override fun equals(other: Any?) = this === other || other is PercentCornerSize && percent.compareTo(other.percent) == 0

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $percent%)"
    }
}
