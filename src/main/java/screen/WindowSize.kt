package screen

import androidx.compose.runtime.Composable

/** True on windows 600dp wide or more (windowsize.isLargeScreen). */
@Composable
fun isLargeScreen(): Boolean = windowsize.isLargeScreen()

/** True where an actionable screen centres its content: on windows of compact height. */
@Composable
fun useCenteredLayout(): Boolean = windowsize.isCompactHeight()
