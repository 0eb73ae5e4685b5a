package loading

import androidx.compose.runtime.Composable
import app.util.LoadingDialog

/** A modal spinner over the screen while work runs (LoadingDialog without a message). */
@Composable
fun LoadingOverlay() = LoadingDialog {}
