package screen

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** Whether the screen is laid out in landscape. */
@Composable
fun isLandscapeLayout(): Boolean = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

/** Whether the screen is narrower than a common phone (360 dp). */
@Composable
fun isSmallScreen(): Boolean = LocalConfiguration.current.screenWidthDp < 360
