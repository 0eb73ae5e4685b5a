package shape

import Q1.b_2
import Q1.e_2

// Corner size given as an absolute dimension, converted to pixels with the density
class AbsoluteCornerSize(val size: Float) : CornerSize {
    /**
     * packedSize is ignored, so the result depends only on size and density.
     */
    override fun toPx(packedSize: Long, density: b_2): Float = density.Q(size)

    override fun equals(other: Any?) = this === other || other is AbsoluteCornerSize && e_2.g(size, other.size)

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        // For example, size 8.0 prints as "CornerSize(size = 8.0.dp)".
        return "CornerSize(size = $size.dp)"
    }
}
