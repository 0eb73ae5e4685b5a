package windowsize

@JvmInline
value class WindowWidthSizeClass(val value: Int) : Comparable<WindowWidthSizeClass> {
    companion object {
        /** Compact window width, less than 600dp */
        val COMPACT = WindowWidthSizeClass(value = 0)

        /** Medium window width, at least 600dp but less than 840dp */
        val MEDIUM = WindowWidthSizeClass(value = 1)

        /** Expanded window width, at least 840dp */
        val EXPANDED = WindowWidthSizeClass(value = 2)

        /** The default set of size classes that are supported by [WindowSizeClass] */
        val SUPPORTED = setOf(
            COMPACT,
            MEDIUM,
            EXPANDED
        )
        /**
         * Largest first, so fromSize returns the highest class whose breakpoint is reached.
         */
        val DESCENDING = listOf(
            EXPANDED,
            MEDIUM,
            COMPACT
        )
        /**
         * toSet keeps the DESCENDING order, as it returns an insertion-ordered set.
         */
        val DESCENDING_SET = DESCENDING.toSet()

        /**
         * Values other than the three constants get an empty suffix after the dot.
         */
        internal fun nameOf(sizeClass: WindowWidthSizeClass) = "WindowWidthSizeClass." + when {
            sizeClass == COMPACT -> "Compact"
            sizeClass == MEDIUM -> "Medium"
            sizeClass == EXPANDED -> "Expanded"
            else -> ""
        }
    }
    /**
     * Compares breakpoints, so COMPACT < MEDIUM < EXPANDED and unlisted values rank as 0dp.
     */
    override fun compareTo(other: WindowWidthSizeClass): Int =
        with(WidthBreakpoints) {
            this@WindowWidthSizeClass.breakpointDp().compareTo(other.breakpointDp())
        }

    override fun toString(): String = nameOf(this)

}
/**
 * Lower bounds of the window width size classes.
 */
object WidthBreakpoints {

    /** The width of the window changes from compact to medium at 600.dp  */
    private val M_BREAKPOINT = 600f

    /** The width of the window changes from medium to expanded at 840.dp  */
    private val N_BREAKPOINT = 840f

    /**
     * Lower bound in dp: 840 for EXPANDED, 600 for MEDIUM, 0 for anything else.
     */
    internal fun WindowWidthSizeClass.breakpointDp() =
        when {
            this == WindowWidthSizeClass.EXPANDED -> N_BREAKPOINT
            this == WindowWidthSizeClass.MEDIUM -> M_BREAKPOINT
            else -> 0f
        }

}
