package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The navigation icon that the app's screens show: the back arrow. */
fun navigationIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
