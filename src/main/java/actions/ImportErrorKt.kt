/*
 * Builds the import failure dialogs around one shared base. ImportErrorDialog shows file-type
 * specific text and lets the caller decide whether retry is offered, while PasswordErrorDialog
 * always offers it with a generic message. Both go through ImportErrorDialogBase, which fixes the
 * confirm label, the title and the style, and forwards both click callbacks.
 */
package actions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialogs.AlertDialog as AppAlertDialog
import app.ui.window.AlertDialogStyleConfig
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

@Composable
fun ImportErrorDialogBase(
    showRetry: Boolean,
    content: @Composable () -> Unit,
    onGotItClicked: () -> Unit,
    onRetryPasswordClicked: () -> Unit
) {
    val confirmText = stringResource(R.string.import_ga_failed)
    // The retry button only gets a label when retrying with another password is offered
    val dismissText = if (showRetry) stringResource(R.string.retry_password_label) else null
    val properties = AlertDialogStyleConfig(4)
    // onRetryPasswordClicked is forwarded unchanged even when showRetry is false and dismissText
    // is null.
    AppAlertDialog(
        remember { ImportErrorDismissLambda(0) },
        confirmText,
        onGotItClicked,
        Modifier,
        dismissText,
        onRetryPasswordClicked,
        title = ImportErrorTexts.ImportErrorTextSecond.Content,
        text = content,
        properties = properties
    )
}

@Composable
fun ImportErrorDialog(
    fileType: AuthenticatorImportOption.ImportType.FromFile.FileType,
    showRetry: Boolean,
    onGotItClicked: () -> Unit,
    onRetryPasswordClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    ImportErrorDialogBase(
        showRetry = showRetry,
        content = { FileTypeErrorContent(fileType)() },
        onGotItClicked = onGotItClicked,
        onRetryPasswordClicked = onRetryPasswordClicked
    )
}

@Composable
fun PasswordErrorDialog(
    onGotItClicked: () -> Unit,
    onRetryPasswordClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    ImportErrorDialogBase(
        showRetry = true,
        content = ImportErrorTexts.ImportErrorTextFirst.Content,
        onGotItClicked = onGotItClicked,
        onRetryPasswordClicked = onRetryPasswordClicked
    )
}
