package windowsize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * The window size class of the screen being composed. ComposeViewFactory provides it from the
 * configuration; without a provider a phone-sized window is assumed.
 */
val LocalWindowSizeClass = staticCompositionLocalOf { WindowSizeClass.fromSize(DpSize(411.dp, 891.dp)) }

/** Height class of windows from 480dp up to 900dp. */
val MEDIUM_INCLUSIVE_MAX = WindowHeightSizeClass.MEDIUM

/** Height class of windows of 900dp and more. */
val EXPANDED_LOWER_BOUND = WindowHeightSizeClass.EXPANDED

/** The expanded height class, as the PIN pad names it. */
val ExpandedHeightSizeClass = EXPANDED_LOWER_BOUND

/** True when the window is less than 480dp high. */
@Composable
fun isCompactHeight(): Boolean = LocalWindowSizeClass.current.heightSizeClass == WindowHeightSizeClass.COMPACT

/** The same test under the name the PIN pad calls. */
@Composable
fun isHeightCompact(): Boolean = isCompactHeight()

/** True when the window is less than 600dp wide. */
@Composable
fun isCompactWidth(): Boolean = LocalWindowSizeClass.current.widthSizeClass == WindowWidthSizeClass.COMPACT

/** True when the window is 600dp wide or more (tablets, unfolded phones). */
@Composable
fun isLargeScreen(): Boolean = !isCompactWidth()
