package display

import androidx.compose.runtime.Composable

/** Whether the screen is laid out in landscape (screen.isLandscapeLayout). */
@Composable
fun isLandscapeLayout(): Boolean = screen.isLandscapeLayout()
