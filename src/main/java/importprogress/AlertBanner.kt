package importprogress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.wrappers.MultiQrImportProgress
import app.wrappers.MultiQrImportProgressState

/** The batch progress banner's state, under the name the scanner gives it. */
internal typealias QrPartsProgress = MultiQrImportProgressState

/** The batch progress banner (MultiQrImportProgress), under the name the scanner calls. */
@Composable
internal fun AlertBanner(state: QrPartsProgress, modifier: Modifier, testTagPrefix: String) = MultiQrImportProgress(state, modifier, testTagPrefix)
