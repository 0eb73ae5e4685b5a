package device

import androidx.compose.runtime.Composable

/** screen.isLandscapeLayout under the name the unsupported-accounts screen calls. */
@Composable
fun isLandscape(): Boolean = screen.isLandscapeLayout()
