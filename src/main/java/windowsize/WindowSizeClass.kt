package windowsize

import androidx.compose.ui.unit.DpSize

/**
 * Width and height size classes of a window.
 */
class WindowSizeClass internal constructor(
    /**
     * Size classes for windowing width.
     */
    val widthSizeClass: WindowWidthSizeClass,
    /**
     * Size classes for windowing height.
     */
    val heightSizeClass: WindowHeightSizeClass,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as WindowSizeClass
        if (widthSizeClass != other.widthSizeClass) return false
        if (heightSizeClass != other.heightSizeClass) return false
        return true
    }

    /**
     * Uses the same two fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = widthSizeClass.hashCode()
        result = 31 * result + heightSizeClass.hashCode()
        return result
    }

    override fun toString() =
        "WindowSizeClass(${WindowWidthSizeClass.nameOf(widthSizeClass)}, " +
                "${WindowHeightSizeClass.nameOf(heightSizeClass)})"

    companion object Factory {
        /**
         * Returns the window size class information for the rectangular window area represented by
         * the given window space size.
         *
         * @param windowSpaceSize The size of the rectangular window area.
         *
         * @return The window size class information.
         *
         * @throws IllegalArgumentException when the width or height of [windowSpaceSize] is
         * negative.
         */
        fun fromSize(
            windowSpaceSize: DpSize,
        ): WindowSizeClass {
            val widthDp = windowSpaceSize.width.value
            if (widthDp.compareTo(0f) < 0) {
                throw IllegalArgumentException("Width must not be negative")
            }
            if (WindowWidthSizeClass.SUPPORTED.isEmpty()) {
                throw IllegalArgumentException("Must support at least one size class")
            }
            // Largest supported class whose breakpoint is reached, else the smallest supported one
            var widthSizeClass = WindowWidthSizeClass.COMPACT
            // Example: width 700dp fails EXPANDED (840) and reaches MEDIUM (600), giving MEDIUM.
            // Width 500dp fails both and ends at COMPACT, whose 0dp bound any non-negative width
            // reaches.
            for (sizeClass in WindowWidthSizeClass.DESCENDING) {
                if (sizeClass in WindowWidthSizeClass.SUPPORTED) {
                    val breakpoint = with(WidthBreakpoints) { sizeClass.breakpointDp() }
                    if (widthDp.compareTo(breakpoint) >= 0) {
                        widthSizeClass = sizeClass
                        break
                    }
                    // Keeps the smallest supported class visited so far, which is the result when
                    // no bound is reached.
                    widthSizeClass = sizeClass
                }
            }

            val heightDp = windowSpaceSize.height.value
            if (heightDp.compareTo(0f) < 0) {
                throw IllegalArgumentException("Width must not be negative")
            }
            if (WindowHeightSizeClass.SUPPORTED.isEmpty()) {
                throw IllegalArgumentException("Must support at least one size class")
            }
            // This start value is replaced as soon as the loop visits any supported class, since
            // each visited one is assigned.
            var heightSizeClass = WindowHeightSizeClass.EXPANDED
            // Example: height 600dp is below EXPANDED's 900 and at least MEDIUM's 480, giving
            // MEDIUM; 300dp gives COMPACT.
            for (sizeClass in WindowHeightSizeClass.DESCENDING) {
                if (sizeClass in WindowHeightSizeClass.SUPPORTED) {
                    val breakpoint = with(HeightBreakpoints) { sizeClass.breakpointDp() }
                    if (heightDp.compareTo(breakpoint) >= 0) {
                        heightSizeClass = sizeClass
                        break
                    }
                    heightSizeClass = sizeClass
                }
            }
            return WindowSizeClass(widthSizeClass, heightSizeClass)
        }
    }
}
