package windowsize

/**
 * Lower bounds of the window height size classes.
 */
object HeightBreakpoints {
    /**
     * Lower bound in dp: 900 for EXPANDED, 480 for MEDIUM, 0 for COMPACT and any other value.
     */
    internal fun WindowHeightSizeClass.breakpointDp() = when{
            this == WindowHeightSizeClass.EXPANDED -> 900f
            this == WindowHeightSizeClass.MEDIUM -> 480f
            else -> 0f
        }
}
@JvmInline
value class WindowHeightSizeClass(val value: Int) : Comparable<WindowHeightSizeClass> {
    companion object {
        /** Compact window height, less than 480dp */
        val COMPACT = WindowHeightSizeClass(value = 0)

        /** Medium window height, at least 480dp but less than 900dp */
        val MEDIUM = WindowHeightSizeClass(value = 1)

        /** Expanded window height, at least 900dp */
        val EXPANDED = WindowHeightSizeClass(value = 2)

        /** The default set of size classes that are supported by [WindowSizeClass] */
        val SUPPORTED = setOf(
            COMPACT,
            MEDIUM,
            EXPANDED
        )
        /**
         * Largest first; fromSize depends on this order to pick the highest class whose bound is
         * reached.
         */
        val DESCENDING = listOf(
            EXPANDED,
            MEDIUM,
            COMPACT
        )
        val DESCENDING_SET = DESCENDING.toSet()

        internal fun nameOf(sizeClass: WindowHeightSizeClass) = "WindowHeightSizeClass." + when {
            sizeClass == COMPACT -> "Compact"
            sizeClass == MEDIUM -> "Medium"
            sizeClass == EXPANDED -> "Expanded"
            else -> ""
        }
    }

    /**
     * Orders by breakpoint rather than by value, so an unlisted value ranks with COMPACT at 0dp.
     */
    override fun compareTo(other: WindowHeightSizeClass): Int =
        with(HeightBreakpoints) {
            this@WindowHeightSizeClass.breakpointDp().compareTo(other.breakpointDp())
        }

    override fun toString(): String = nameOf(this)
}
