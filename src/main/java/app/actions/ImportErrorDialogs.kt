package app.actions

import actions.GotItDialogs
import actions.PasswordErrorDialog
import androidx.compose.runtime.Composable

/** The QR backup import's dialogs, as the file import's. */
@Composable
fun showImportErrorWithDefaults(onGoClicked: () -> Unit, onContactSupportClicked: () -> Unit) =
    PasswordErrorDialog(onGoClicked, onContactSupportClicked)

@Composable
fun OnlyUnsupportedAccountsInBackupErrorDialog(onBack: () -> Unit) = GotItDialogs.showGotItDialog(onBack)
