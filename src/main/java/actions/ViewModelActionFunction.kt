/*
 * Bundles fourteen different zero-argument UI actions into one function-reference class and picks
 * which one to run from the index given at construction. Each branch casts the bound receiver
 * inherited from FunctionReferenceImpl to the type that branch expects. The index and the receiver
 * must therefore be created together: a mismatched pair fails with ClassCastException only when
 * invoke runs, not at construction. The actions dismiss dialogs, navigate, record analytics events
 * or start coroutines on the receiver's scopes, and several branches track an event before
 * navigating.
 */
package actions

import app.alert.QrFileImportActions
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow
import com.dranenix.authenticator.repository.cloudsync.CloudSyncRepository
import com.dranenix.authenticator.ui.auth_history.AuthHistoryViewModel
import com.dranenix.authenticator.ui.file.FileExportFragment
import com.dranenix.authenticator.ui.help.HelpBottomSheetDialog
import com.dranenix.authenticator.ui.home.HomeViewModel
import com.dranenix.authenticator.ui.home.NotificationAlert
import com.dranenix.authenticator.ui.pairing.options.AddAccountViewModel
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import com.dranenix.authenticator.ui.promo.ActionPromoFragmentToQrScannerFragment
import com.dranenix.authenticator.ui.promo.PromoViewModel
import com.dranenix.authenticator.ui.security.checkup.MitaLinViewModel
import com.dranenix.authenticator.ui.security.promotion.strongbiometrics.StrongBiometricsPromotionViewModel
import com.dranenix.authenticator.ui.settings.section.cloudsync.CloudSyncSectionViewModel
import com.dranenix.authenticator.ui.settings.section.watch.WatchDialogState
import com.dranenix.authenticator.ui.settings.section.watch.WatchSectionViewModel
import com.dranenix.authenticator.ui.startup.RestoreInProgressFragment
import com.dranenix.authenticator.ui.watch.pwm.UnknownUserViewModel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import tracking.EventProperties

/**
 * Implements () -> Unit so an instance can be passed wherever a no-argument callback is expected.
 * Arity, name, signature and flags go to FunctionReferenceImpl, while only index drives what
 * invoke does.
 */
class ViewModelActionFunction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val index: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        // Every index not listed, including 13 and any negative value, falls to the last branch,
        // which casts the receiver to HelpBottomSheetDialog and calls showMore.
        when (index) {
            0 -> {
                (receiver as ActionCallbacks).dismissOnlyUnsupportedAccountsInBackupErrorDialog()
            }
            1 -> {
                (receiver as QrFileImportActions).dismissMultipleQrImportFailedDialog()
            }
            2 -> {
                (receiver as AuthHistoryViewModel).navigator.navigateBack(popBehavior = null, navOptions = null)
            }
            3 -> {
                val vm = receiver as HomeViewModel
                // Hides the alert and writes a permanent-dismiss flag into the promotion store's
                // preferences. It then tracks the click with Action set to Disabled.
                vm.popupState.value = NotificationAlert.NoneAlert
                val promotionStore = vm.promotionStore
                promotionStore.preferences.putBoolean("enableNotificationsAlertPermanentlyDismissed", true)
                val segment = promotionStore.segment
                val properties = EventProperties()
                properties.putValue("Action", "Disabled")
                segment.analyticsProvider.get().track("MFA Enable Notifications Alert Action Clicked", properties)
            }
            // Clears the search by writing an empty string into the saved state handle under
            // search_text.
            4 -> {
                (receiver as AddAccountViewModel).savedStateHandle["search_text"] = ""
            }
            5 -> {
                val vm = receiver as PromoViewModel
                // The same SUGGESTED_SITE source is used both for the tracked event and as the
                // argument of the scanner destination.
                val source = QrScannerTracker.Source.SUGGESTED_SITE
                vm.qrScannerTracker.track(source.segmentValue, "Scan QR")
                vm.navigator.navigate(ActionPromoFragmentToQrScannerFragment(source))
            }
            6 -> {
                val vm = receiver as MitaLinViewModel
                // The disable is launched, not awaited, so navigateBack runs straight away without
                // waiting for setMitaLinEnabled to finish.
                vm.applicationScope.launch { vm.setMitaLinEnabled(false) }
                vm.navigator.navigateBack(popBehavior = null, navOptions = null)
            }
            7 -> {
                (receiver as StrongBiometricsPromotionViewModel).navigator.navigateBack(popBehavior = null, navOptions = null)
            }
            8 -> {
                val vm = receiver as CloudSyncSectionViewModel
                // The status is read inside the coroutine, because the branch below needs the
                // answer before it can choose which way to toggle.
                vm.viewModelScope.launch {
                    val isCloudSyncEnabled = vm.isCloudSyncEnabled()
                    val workflow = vm.cloudSyncWorkflow
                    // If sync is on, it is turned off by clearing the preference and cancelling
                    // the backup scheduler. If sync is off, it is turned on by running a
                    // full-screen save backup tagged with source Settings.
                    if (isCloudSyncEnabled) {
                        // Turning cloud sync off
                        workflow.preferences.putBoolean("cloud_sync_enabled", false)
                        workflow.backupScheduler.cancel()
                    } else {
                        workflow.backup(
                            displayMode = CloudSyncBackupWorkflow.DisplayMode.FULL_SCREEN_SAVE,
                            source = "Settings"
                        )
                    }

                    // Runs after either path, inside the same coroutine, so the reloaded status is
                    // read only once the cancel or the backup call has returned.
                    vm.loadCloudSyncStatus()
                }
            }
            9 -> {
                val vm = receiver as WatchSectionViewModel
                // Opens the permission dialog. Index 10 of ViewModelRefreshFunction sets
                // NoneDialog to close it again.
                vm.setDialogState(WatchDialogState.OpenPermissionDialog)
            }
            10 -> {
                // Tracks the switch, then starts an activity in another app through an explicit
                // package, passing a version extra of 2 and the repository's local key as the
                // token. It finally resets the screen state to Idle. If no activity matches the
                // intent, startActivity throws ActivityNotFoundException before the reset runs.
                val fragment: RestoreInProgressFragment = receiver as RestoreInProgressFragment
                val cloudSyncSegment = fragment.cloudSyncSegment
                cloudSyncSegment.trackSimpleAction(action = "Switch")
                val requireActivity: Activity = fragment.requireActivity()
                val cloudSyncRepository: CloudSyncRepository = fragment.cloudSyncRepository
                val localKey: String = cloudSyncRepository.getLocalKey()
                val switchToLPAndroidAction = Intent("com.dranenix.lpandroid.CLOUD_SYNC_LOGIN_ACTION")
                switchToLPAndroidAction.addCategory("android.intent.category.DEFAULT")
                switchToLPAndroidAction.setPackage("com.dranenix.lpandroid")
                switchToLPAndroidAction.putExtra("version", 2)
                switchToLPAndroidAction.putExtra("token", localKey)
                requireActivity.startActivity(switchToLPAndroidAction)
                fragment.viewModel.setState(RestoreInProgressFragment.UiState.Idle)
            }
            11 -> {
                val vm = receiver as UnknownUserViewModel
                // Tracks the login choice, then hands an action string to the navigator's openLink
                // instead of a URL.
                vm.freemiumWatchSegment.trackSimpleAction("Log in to LastPass", "Login")
                vm.navigator.openLink("com.dranenix.lpandroid.action.SHOW_LOGIN")
            }
            12 -> {
                (receiver as FileExportFragment).filePicker.pick("LastPass Authenticator-${System.currentTimeMillis()}.json")
            }
            else -> {
                (receiver as HelpBottomSheetDialog).showMore()
            }
        }
    }
}
