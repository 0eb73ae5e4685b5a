package app.ui

import androidx.compose.runtime.Composable

/** screen.isLandscapeLayout under the name the import illustration calls. */
@Composable
fun isLandscapeMode(): Boolean = screen.isLandscapeLayout()
