/*
 * Runs one of fourteen zero-argument UI actions through a single callable type. The instance is a
 * bound function reference whose receiver is the object to act on, and caseIndex picks which
 * branch of invoke runs. Each branch casts the receiver to the one type it expects, so a caseIndex
 * paired with a receiver of another type throws ClassCastException when invoked. The branches
 * cover navigation, channel events, coroutine launches in the receiver's viewModelScope and
 * starting external activities.
 */
package app.ui.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.alert.QrFileImportActions
import app.backup.BaseBackupFragment
import app.di.BaseApplication
import app.extensions.openUrl
import cloudsync.backup.ActionBackupFinishedToInProgress
import com.dranenix.authenticator.R
import com.dranenix.authenticator.cloudsync.CloudSyncSessionChecker
import com.dranenix.authenticator.ui.authentication.AppLockActivity
import com.dranenix.authenticator.ui.authentication.AppLockViewModel
import com.dranenix.authenticator.ui.authentication.pin.lock.AppLockPinFragment
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsResult
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsToImportViewModel
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryFragment
import com.dranenix.authenticator.ui.reorder.OnDoneContinuation
import com.dranenix.authenticator.ui.reorder.ReorderViewModel
import com.dranenix.authenticator.ui.settings.cloudsync.BackupFinishedFragment
import com.dranenix.authenticator.ui.settings.cloudsync.BackupFinishedState
import com.dranenix.authenticator.ui.settings.section.appearance.AppearanceSectionViewModel
import com.dranenix.authenticator.ui.settings.section.watch.OpenPermissionRequestOnWatchAction
import com.dranenix.authenticator.ui.settings.section.watch.WatchSectionViewModel
import com.dranenix.authenticator.ui.sort.SortDialog
import com.dranenix.authenticator.ui.startup.RestoreInProgressFragment
import com.dranenix.authenticator.ui.watch.WatchPromotionViewModel
import com.dranenix.authenticator.ui.watch.pwm.UnknownUserViewModel
import com.dranenix.authenticator.ui.watch.setup.WatchSetupViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

// Bound function reference; caseIndex selects which action runs on the receiver
class BackupActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    /**
     * Takes no arguments and returns Unit, so as a Function0 the instance fits wherever a () ->
     * Unit callback is expected. All behaviour comes from caseIndex and the stored receiver.
     */
    override fun invoke() {
        // Indexes 0 through 12 each have their own branch. Any other value, including negatives or
        // 13 and above, falls to the else branch and runs the watch-setup install action.
        when (caseIndex) {
            0 -> (receiver as BaseBackupFragment).replaceBackupOnServer()
            1 -> (receiver as QrFileImportActions).onCancelQrImport()
            2 -> {
                val backupFinishedFragment = receiver as BackupFinishedFragment
                // The state is read once, at click time. Any state other than Success or Error
                // makes the click do nothing.
                val backupState = backupFinishedFragment.fragmentViewModel.value.state
                if (backupState == BackupFinishedState.Success) {
                    // On success the navigator goes back past the backup-finished destination,
                    // with true passed as the second argument.
                    backupFinishedFragment.navigator.navigateBack(
                        R.id.nav_actionBackupFinished,
                        true
                    )
                } else if (backupState == BackupFinishedState.Error) {
                    val cloudSyncWorkflow = backupFinishedFragment.cloudSyncWorkflow
                    // On error the in-progress screen is shown first and the backup is restarted
                    // after it. Both calls use the workflow's current displayMode.
                    cloudSyncWorkflow.navigator.navigateTo(
                        ActionBackupFinishedToInProgress(cloudSyncWorkflow.displayMode)
                    )
                    cloudSyncWorkflow.backupWithDefaultMode(cloudSyncWorkflow.displayMode)
                }
            }
            3 -> {
                val appLockPinFragment = receiver as AppLockPinFragment
                // With auto prompt enabled the user is sent to the fingerprint destination.
                // Otherwise this action resolves the lock with an AuthCancel result.
                if (appLockPinFragment.appLockViewModel.autoPromptEnabled) {
                    appLockPinFragment.appLockViewModel.navigator
                        .navigateTo(AppLockViewModel.fingerprintDestination)
                } else {
                    // trySend does not suspend, so it can be called from this plain callback. The
                    // result it returns is not checked.
                    appLockPinFragment.appLockViewModel.mutableAuthResults
                        .trySend(AppLockActivity.AuthResult.AuthCancel)
                }
            }
            4 -> {
                val selectAccountsResult = receiver as SelectAccountsToImportViewModel
                // The selection is cleared before the event is sent, so a collector reacting to
                // the cancel sees no accounts selected. The event carries the receiver's
                // sourceName.
                selectAccountsResult.selectedAccountList.value = null
                selectAccountsResult.mutableEventChannel
                    .trySend(
                        SelectAccountsResult.NavigateBackWithCancelResult(
                            selectAccountsResult.sourceName
                        )
                    )
            }
            5 -> {
                val manualEntryFragment = receiver as ManualEntryFragment
                val context = manualEntryFragment.context
                // context is null when the fragment is not attached to a host. In that case the
                // tap does nothing.
                if (context != null) {
                    // The URL that gets opened is the text of the preference_help_label string
                    // resource.
                    val url = manualEntryFragment.getString(R.string.preference_help_label)
                    context.openUrl(url)
                }
            }
            6 -> {
                val reorderViewModel = receiver as ReorderViewModel
                // The coroutine runs in viewModelScope, so it is cancelled if the view model is
                // cleared before the continuation finishes.
                reorderViewModel.viewModelScope.launch(
                    block = OnDoneContinuation(reorderViewModel, null)
                )
            }
            7 -> {
                val appearanceSectionViewModel = receiver as AppearanceSectionViewModel
                // Both arguments are passed as null rather than a destination id and a flag.
                appearanceSectionViewModel.navigator.navigateBack(null as Int?, null as Boolean?)
            }
            8 -> {
                val watchSectionViewModel = receiver as WatchSectionViewModel
                // Like the reorder branch, this runs in viewModelScope and is cancelled along with
                // that scope.
                watchSectionViewModel.viewModelScope.launch(
                    block = OpenPermissionRequestOnWatchAction(watchSectionViewModel, null)
                )
            }
            9 -> {
                (receiver as SortDialog).dismiss()
            }
            10 -> {
                val restoreInProgressFragment = receiver as RestoreInProgressFragment
                // requireActivity throws if the fragment is not attached. The confirmation flow
                // receives the repository's localKey.
                CloudSyncSessionChecker.CloudSyncIntents.openCloudSyncConfirmation(
                    restoreInProgressFragment.requireActivity(),
                    restoreInProgressFragment.cloudSyncRepository.localKey
                )
                // The UI state goes back to Idle only after the confirmation has been opened.
                restoreInProgressFragment.viewModel.setState(RestoreInProgressFragment.UiState.Idle)
            }
            11 -> {
                val watchPromotionViewModel = receiver as WatchPromotionViewModel
                // The seen flag is written before navigating, so the flag is saved first.
                watchPromotionViewModel.persistentBoolean.putBoolean("watchPromotionScreenSeen", true)
                watchPromotionViewModel.navigator.navigateTo(ActionOnlyNavDirections(2131361944))
            }
            12 -> {
                val unknownUserViewModel = receiver as UnknownUserViewModel
                unknownUserViewModel.tracker.track("Install Keyring", "Install App")
                // The event is tracked before finish closes the screen.
                unknownUserViewModel.contextHolder.finish()
            }
            else -> {
                val watchSetupViewModel = receiver as WatchSetupViewModel
                watchSetupViewModel.tracker.track("Install Watch App", "Install App")
                // The cast throws unless the application context is a BaseApplication.
                val baseApplication = watchSetupViewModel.appContextHolder.context as BaseApplication
                // The store-app URI is tried first, and the web listing is used only if that start
                // throws ActivityNotFoundException. The same flag value is added to both intents.
                try {
                    baseApplication.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.dranenix.authenticator")
                        ).addFlags(268435456)
                    )
                } catch (unused: ActivityNotFoundException) {
                    // This fallback runs when no installed activity handles the market scheme.
                    baseApplication.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.dranenix.authenticator")
                        ).addFlags(268435456)
                    )
                }
            }
        }
    }
}
