package app.alert

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialogs.AlertDialog
import com.dranenix.authenticator.R

/**
 * The QR backup import's actions (ListCallbacks) under the names its dialogs give them, in the
 * order of ListCallbacks' members.
 */
typealias BackupImportActions = ListCallbacks

fun BackupImportActions.onPasswordEntered(password: String) = onSelect(password)
fun BackupImportActions.onRetryPassword() = onDelete()
fun BackupImportActions.dismissEnterPasswordDialog() = onCopy()
fun BackupImportActions.dismissAccountImportFailedDialog() = onEdit()
fun BackupImportActions.onTryQrExportAgain() = onGo()
fun BackupImportActions.dismissUserAlreadyHasAccountsDialog() = onRefresh()
fun BackupImportActions.dismissOnlyUnsupportedAccountsInBackupErrorDialog() = onBack()
fun BackupImportActions.dismissDecryptionFailedDialog() = onItem()

/** A backup that could not be imported: Try again (onGoClicked) or Cancel (onTryAgainClicked). */
@Composable
fun ImportFailedDialog(onGoClicked: () -> Unit, onTryAgainClicked: () -> Unit) = AlertDialog(
    onDismissRequest = onTryAgainClicked,
    confirmButtonText = stringResource(R.string.alert_dialog_key_target_try_again),
    onConfirmButtonClick = onGoClicked,
    modifier = Modifier.testTag("backup_import_failed_dialog"),
    dismissButtonText = stringResource(R.string.cancel),
    onDismissButtonClick = onTryAgainClicked,
    text = { Text(stringResource(R.string.unable_to_detect_file)) },
)

/** A backup is imported only while the app holds no account. */
@Composable
fun UserAlreadyHasAccountsDialog(onEdit: () -> Unit) = AlertDialog(
    onDismissRequest = onEdit,
    confirmButtonText = stringResource(R.string.import_ga_failed),
    onConfirmButtonClick = onEdit,
    modifier = Modifier.testTag("user_already_has_accounts_dialog"),
    text = { Text(stringResource(R.string.backup_import_user_has_accounts)) },
)
