/*
 * Renders the cloud backup dialogs from a single BackupState. BackupScreen collects the delegate's
 * state flow and passes it, with one callback per user action, to BackupStateContent, which picks
 * the dialog for the current state. The callbacks are bound method references on MainViewModel, so
 * every dialog button ends in a delegate call. A state change recomposes the screen and shows the
 * next dialog. Connecting, Idle, Progress and Retry show no dialog.
 */
package app.ui.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.alerts.AuthDialogs
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow.BackupState
import com.dranenix.authenticator.ui.MainViewModel

//Backup content
@Composable
fun BackupStateContent(
    backupState: BackupState,
    openLpPwmStore: () -> Unit,
    openLpPwmStorePage: () -> Unit,
    openEnableCloudBackupGuide: () -> Unit,
    openLpPwmToRepromptUser: () -> Unit,
    openEnableMfaGuide: () -> Unit,
    confirmSelectedAccount: () -> Unit,
    openLpPwmToSwitchUser: () -> Unit,
    showReplaceBackupOnServerConfirmation: () -> Unit,
    replaceBackupOnServer: () -> Unit,
    doBackup: () -> Unit,
    cancelAccountConfirmation: () -> Unit,
    cancelBackup: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every dialog gets a dismiss action. That action is cancelBackup everywhere except the
    // account confirmation dialog, which uses cancelAccountConfirmation and also offers switching
    // user. Replacing a backup takes two steps: ReplacePreviousBackupDialog and its generic
    // variant call showReplaceBackupOnServerConfirmation, and only
    // ReplacePreviousBackupConfirmationDialog calls replaceBackupOnServer. Error and
    // AccountsNotSavedDialog both retry through doBackup. Only ConfirmAccountDialog and
    // ReplacePreviousBackupDialog read fields from the state: the email, and the two device names.
    when (backupState) {
        // Invalid states for the dialog
        is BackupState.Connecting,
        is BackupState.Idle,
        is BackupState.Progress,
        is BackupState.Retry ->
            {
                // No op
            }
        is BackupState.Error ->
            AuthDialogs.showRetryErrorDialog(
                doBackup,
                cancelBackup,
                modifier
            )
        is BackupState.AccountsNotSavedDialog ->
            AuthDialogs.showRetryDialog(
                doBackup,
                cancelBackup,
                modifier
            )
        is BackupState.MfaDisabledDialog ->
            AuthDialogs.showLearnMoreDialog(
                openEnableMfaGuide,
                cancelBackup,
                modifier
            )

        is BackupState.NotLoggedInDialog ->
            AuthDialogs.showLoginDialog(
                true,
                openLpPwmToRepromptUser,
                cancelBackup,
                modifier
            )
        is BackupState.ConfirmAccountDialog ->
            AuthDialogs.showConfirmEmailDialog(
                true,
                backupState.email,
                confirmSelectedAccount,
                openLpPwmToSwitchUser,
                cancelAccountConfirmation,
                modifier
            )
        is BackupState.ReplacePreviousBackupDialog ->
            AuthDialogs.showReplaceDeviceDialog(
                backupState.thisDeviceName,
                backupState.otherDeviceName,
                showReplaceBackupOnServerConfirmation,
                cancelBackup,
                modifier
            )
        is BackupState.ReplacePreviousBackupDialogGeneric ->
            AuthDialogs.showReplaceAccountDialog(
                showReplaceBackupOnServerConfirmation,
                cancelBackup,
                modifier
            )
        is BackupState.ReplacePreviousBackupConfirmationDialog ->
            AuthDialogs.showReplaceDialog(
                replaceBackupOnServer,
                cancelBackup,
                modifier
            )
        is BackupState.LpNotInstalledDialog ->
            AuthDialogs.showInstallLastPassDialog(
                true,
                openLpPwmStore,
                cancelBackup,
                modifier
            )
        is BackupState.LpUpdateRequiredDialog ->
            AuthDialogs.showGoToPlayStoreDialog(
                true,
                openLpPwmStorePage,
                cancelBackup,
                modifier
            )
        is BackupState.FederatedAccountDialog ->
            AuthDialogs.showGotItDialog(
                openEnableCloudBackupGuide,
                cancelBackup,
                modifier
            )
    }
}

//Backup screen
@Composable
fun BackupScreen(delegate: MainViewModel, modifier: Modifier = Modifier) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started. The by
    // delegate gives the latest value on each recomposition.
    val state by delegate.cloudSyncBackupDelegate.state.collectAsStateWithLifecycle()
    // Both store callbacks are bound to the same delegate method. The two-step replace maps to
    // dismiss and then start, doBackup maps to retry, and cancelBackup maps to reportFailure, so
    // closing any dialog that uses cancelBackup goes through reportFailure.
    BackupStateContent(
        backupState = state,
        openLpPwmStore = delegate::openLastPassPwmStorePage,
        openLpPwmStorePage = delegate::openLastPassPwmStorePage,
        openEnableCloudBackupGuide = delegate::openEnableGuide,
        openLpPwmToRepromptUser = delegate::repromptLastPassPwm,
        openEnableMfaGuide = delegate::openMfaGuide,
        confirmSelectedAccount = delegate::confirm,
        openLpPwmToSwitchUser = delegate::switchLastPassPwm,
        showReplaceBackupOnServerConfirmation = delegate::dismiss,
        replaceBackupOnServer = delegate::start,
        doBackup = delegate::retry,
        cancelAccountConfirmation = delegate::cancel,
        cancelBackup = delegate::reportFailure,
        modifier = modifier
    )
}
