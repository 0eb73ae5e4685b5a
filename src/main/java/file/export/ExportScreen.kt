package file.export

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.FilledButton
import app.ui.message.MessageContent
import app.ui.message.MessageScaffold
import app.ui.screen.ActionableContentScreen
import com.dranenix.authenticator.R

/** The file export: what the file holds, and the button that opens the create-document picker. */
@Composable
fun ExportScreen(modifier: Modifier, onBack: () -> Unit, onExport: () -> Unit) {
    ActionableContentScreen(
        modifier = modifier,
        showNavigationIcon = true,
        onNavigationClick = onBack,
        bottomBar = {
            FilledButton(onClick = onExport, text = stringResource(R.string.export_button), testTag = "export_action")
        },
    ) {
        MessageScaffold(
            modifier = Modifier.padding(16.dp),
            title = stringResource(R.string.export_title),
            icon = R.drawable.ic_file_outline,
        ) {
            MessageContent(message = stringResource(R.string.export_description), testTag = "file_export_description_text")
        }
    }
}
