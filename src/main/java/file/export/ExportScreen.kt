/*
 * Lays out the file export screen. A scaffold's top bar carries the back action, and the body puts
 * the export message above a single button that calls onExport.
 */
package file.export

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.actionable.ActionableContentLayout
import app.ui.buttons.FilledButton
import app.ui.layout.SurfaceScaffold
import com.dranenix.authenticator.R

/**
 * The file export: its top bar (ExportScaffoldLambda), the message of FileExportComposables and the
 * button that opens the create-document picker.
 */
@Composable
fun ExportScreen(modifier: Modifier, onBack: () -> Unit, onExport: () -> Unit) {
    // The scaffold's inner padding is applied to the content so that the content does not sit
    // under the top bar.
    SurfaceScaffold(modifier = modifier, topBar = { ExportScaffoldLambda(onBack)() }) { padding ->
        ActionableContentLayout(
            modifier = Modifier.fillMaxSize().padding(padding),
            actions = {
                FilledButton(onClick = onExport, text = stringResource(R.string.export_button), testTag = "export_action")
            },
        ) {
            FileExportComposables.buttonContent()
        }
    }
}
