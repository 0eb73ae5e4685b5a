/*
 * Shows the import-failed alert with its title and body taken from ImportHintTexts, and a confirm
 * button wired to onGotItClicked.
 */
package actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialogs.AlertDialog as AppAlertDialog
import app.ui.window.AlertDialogStyleConfig
import com.dranenix.authenticator.R

@Composable
fun ImportErrorDialogIfPassword(
    onGotItClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    val confirmText = stringResource(R.string.import_ga_failed)
    // Style code 4 is passed as is, the same value ImportErrorDialogBase uses.
    val properties = AlertDialogStyleConfig(4)
    // The dismiss lambda is remembered so each recomposition passes the same instance. The
    // caller's modifier goes straight through.
    AppAlertDialog(
        remember { GotItDismissLambda(0) },
        confirmText,
        onGotItClicked,
        modifier,
        title = ImportHintTexts.ImportHintTextFirst.Content,
        text = ImportHintTexts.ImportHintTextSecond.Content,
        properties = properties
    )
}
