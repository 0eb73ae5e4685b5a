package file.export

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R
import app.ui.message.MessageScope as MessageScaffoldScope
import message.MessageScaffold

/**
 * Common composables used in the file export screen.
 *
 * These provide the title, the back icon, the description and the message content.
 */
object FileExportComposables {

    /**
     * Title content composable for the export screen.
     */
    val titleContent: @Composable () -> Unit = {
        InfoTitle(stringResource(R.string.export_title))
    }

    /**
     * Back icon content composable for the navigation button.
     */
    val backIconContent: @Composable () -> Unit = {
        InfoIcon(Icons.Default.ArrowBack, stringResource(R.string.back))
    }

    /**
     * Description content composable for the export screen.
     */
    val descriptionContent: @Composable MessageScaffoldScope.() -> Unit = {
        InfoDescription(StyledResourceText(R.string.export_description), 5, "file_export_description_text")
    }

    /**
     * Message content of the export screen with its icon, title and description.
     */
    val buttonContent: @Composable () -> Unit = {
        MessageScaffold(
            Modifier.padding(16.dp),
            null,
            null,
            R.drawable.ic_file_outline,
            stringResource(R.string.export_button),
            descriptionContent
        )
    }
}
