package app.windowsize

import windowsize.WindowHeightSizeClass
import windowsize.WindowWidthSizeClass

/** A tablet's window: expanded height and at least medium width. */
val TabletHeightSizeClass = WindowHeightSizeClass.EXPANDED
val TabletMinWidthSizeClass = WindowWidthSizeClass.MEDIUM
