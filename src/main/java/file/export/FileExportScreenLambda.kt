/*
 * Composes the full-size export screen and sends its back and export actions to the fragment's
 * navigateBack and createExportFile methods, passed as method references.
 */
package file.export

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranenix.authenticator.ui.file.FileExportFragment

class FileExportScreenLambda(
    val fragment: FileExportFragment,
) {

    @Composable
    operator fun invoke() {
        ExportScreen(
            modifier = Modifier.fillMaxSize(),
            onBack = fragment::navigateBack,
            onExport = fragment::createExportFile
        )
    }
}
