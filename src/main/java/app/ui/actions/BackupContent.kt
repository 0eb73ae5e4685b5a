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
    // Each dialog state shows exactly one dialog. Every dismissal routes to cancelBackup except
    // ConfirmAccountDialog, which uses cancelAccountConfirmation. The states under the "invalid"
    // group render nothing, so any dialog shown earlier disappears on the next recomposition.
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
                onRetry = doBackup,
                onCancel = cancelBackup,
                modifier = modifier
            )
        is BackupState.AccountsNotSavedDialog ->
            AuthDialogs.showRetryDialog(
                onRetry = doBackup,
                onCancel = cancelBackup,
                modifier = modifier
            )
        is BackupState.MfaDisabledDialog ->
            AuthDialogs.showLearnMoreDialog(
                onLearnMore = openEnableMfaGuide,
                onCancel = cancelBackup,
                modifier = modifier
            )

        is BackupState.NotLoggedInDialog ->
            AuthDialogs.showLoginDialog(
                isLessPrivilege = true,
                onLoginToVault = openLpPwmToRepromptUser,
                onCancel = cancelBackup,
                modifier = modifier
            )
        is BackupState.ConfirmAccountDialog ->
            AuthDialogs.showConfirmEmailDialog(
                isLessPrivilege = true,
                emailAddress = backupState.email,
                onUseAccountClick = confirmSelectedAccount,
                onChangeAccountClick = openLpPwmToSwitchUser,
                onCancel  = cancelAccountConfirmation,
                modifier = modifier
            )
        is BackupState.ReplacePreviousBackupDialog ->
            AuthDialogs.showReplaceDeviceDialog(
                deviceName = backupState.thisDeviceName,
                replaceDeviceName = backupState.otherDeviceName,
                onReplaceClick = showReplaceBackupOnServerConfirmation,
                onCancel = cancelBackup,
                modifier = modifier
            )
        is BackupState.ReplacePreviousBackupDialogGeneric ->
            AuthDialogs.showReplaceAccountDialog(
                onReplaceClick = showReplaceBackupOnServerConfirmation,
                onCancel = cancelBackup,
                modifier = modifier
            )
        is BackupState.ReplacePreviousBackupConfirmationDialog ->
            AuthDialogs.showReplaceDialog(
                onReplaceClick = replaceBackupOnServer,
                onCancel = cancelBackup,
                modifier = modifier
            )
        is BackupState.LpNotInstalledDialog ->
            AuthDialogs.showInstallLastPassDialog(
                true,
                onInstallWithLP = openLpPwmStore,
                onCancel = cancelBackup,
                modifier = modifier
            )
        is BackupState.LpUpdateRequiredDialog ->
            AuthDialogs.showGoToPlayStoreDialog(
                true,
                onUpdate = openLpPwmStorePage,
                onCancel = cancelBackup,
                null
            )
        is BackupState.FederatedAccountDialog ->
            AuthDialogs.showGotItDialog(
                onGotIt = openEnableCloudBackupGuide,
                onCancel = cancelBackup,
                modifier = modifier
            )
    }
}

//Backup screen
@Composable
fun BackupScreen(delegate: MainViewModel, modifier: Modifier = Modifier) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. It then
    // recomposes with the newest uiState value, so a state change that happens in the background
    // appears when the screen returns.
    val state by delegate.cloudSyncBackupDelegate.uiState.collectAsStateWithLifecycle()
    // All callbacks are method references bound to the same delegate, so each dialog button calls
    // straight into the view model. Replacing a backup takes two steps: the replace dialogs call
    // showReplaceBackupOnServerConfirmation, and only the confirmation dialog calls
    // replaceBackupOnServer.
    BackupStateContent(
        backupState = state,
        openLpPwmStore = delegate::openLpPwmStorePage,
        openLpPwmStorePage = delegate::openLpPwmStorePage,
        openEnableCloudBackupGuide = delegate::openEnableCloudBackupGuide,
        openLpPwmToRepromptUser = delegate::openLpPwmToRepromptUser,
        openEnableMfaGuide = delegate::openEnableMfaGuide,
        confirmSelectedAccount = delegate::confirmSelectedAccount,
        openLpPwmToSwitchUser = delegate::openLpPwmToSwitchUser,
        showReplaceBackupOnServerConfirmation = delegate::showReplaceBackupOnServerConfirmation,
        replaceBackupOnServer = delegate::replaceBackupOnServer,
        doBackup = delegate::doBackup,
        cancelAccountConfirmation = delegate::cancelAccountConfirmation,
        cancelBackup = delegate::cancelBackup
    )
}
