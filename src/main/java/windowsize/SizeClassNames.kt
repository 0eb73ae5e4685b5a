package windowsize

/** The compact classes under the names Material's window size classes give them. */
val WindowHeightSizeClass.Companion.Compact get() = WindowHeightSizeClass.COMPACT
val WindowWidthSizeClass.Companion.Compact get() = WindowWidthSizeClass.COMPACT
