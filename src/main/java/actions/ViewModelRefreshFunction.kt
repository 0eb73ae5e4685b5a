/*
 * Uses the same design as ViewModelActionFunction: the index fixed at construction selects which
 * of twelve no-argument actions invoke runs against the bound receiver. Each branch casts the
 * receiver to its own expected type, so a wrong pairing of index and receiver throws
 * ClassCastException only when invoke runs. The actions dismiss dialogs, show search, deliver
 * results through event channels, navigate with tracking and start a refresh backup.
 */
package actions

import app.alert.QrFileImportActions
import androidx.activity.result.launch
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow
import com.dranenix.authenticator.ui.home.HomeViewModel
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsResult
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsToImportViewModel
import com.dranenix.authenticator.ui.pairing.options.AddAccountViewModel
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import com.dranenix.authenticator.ui.promo.PromoEvent
import com.dranenix.authenticator.ui.promo.PromoViewModel
import com.dranenix.authenticator.ui.reorder.ActionReorderFragmentToSortDialog
import com.dranenix.authenticator.ui.reorder.ReorderViewModel
import com.dranenix.authenticator.ui.security.promotion.strongbiometrics.StrongBiometricsPromotionFragment
import com.dranenix.authenticator.ui.settings.section.cloudsync.CloudSyncSectionViewModel
import com.dranenix.authenticator.ui.settings.section.troubleshooting.ActionTroubleshootingSectionFragmentToTutorialFragment
import com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingSectionViewModel
import com.dranenix.authenticator.ui.settings.section.watch.WatchDialogState
import com.dranenix.authenticator.ui.settings.section.watch.WatchSectionViewModel
import com.dranenix.authenticator.ui.sort.SortOption
import com.dranenix.authenticator.ui.tutorial.TutorialTracker
import com.dranenix.authenticator.ui.watch.pwm.UnknownUserViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewModelRefreshFunction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val index: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        // Any index outside 0 to 10 runs the last branch, which tracks Create Account and opens
        // the account-creation action.
        when (index) {
            0 -> {
                (receiver as ActionCallbacks).dismissBackupIsEmptyDialog()
            }
            1 -> {
                (receiver as QrFileImportActions).onSelectMoreImage()
            }
            2 -> {
                val vm = receiver as HomeViewModel
                vm.favoriteTutorial.dismiss()
                // Shows search by setting the is_search_visible flag to true, right after the
                // favorites tutorial is dismissed.
                vm.savedStateHandle.put(true, "is_search_visible")
            }
            3 -> {
                val vm = receiver as SelectAccountsToImportViewModel
                // The navigator's pending result is cleared before the new result is sent.
                vm.navigator.result = null
                val value = vm.notSelectedAccounts.value
                val sourceName = vm.sourceName
                // An empty list of unselected accounts sends NavigateBackWithAllSelectedResult.
                // Otherwise the list travels with the source name; for example, two unchecked
                // accounts are both carried in the result. trySend never suspends, and if the
                // channel cannot take the element the result is not delivered.
                vm.eventChannel.trySend(
                    if (value.isEmpty()) {
                        SelectAccountsResult.NavigateBackWithAllSelectedResult(sourceName)
                    } else {
                        SelectAccountsResult.NavigateBackWithContainsNotSelectedAccountsResult(sourceName, value)
                    }
                )
            }
            4 -> {
                val vm = receiver as AddAccountViewModel
                vm.savedStateHandle.put(true, "is_search_visible")
            }
            5 -> {
                val vm = receiver as PromoViewModel
                val segmentValue = QrScannerTracker.Source.SUGGESTED_SITE.segmentValue
                // Tracks the image choice with the suggested-site source, then asks the screen
                // through the event channel to read a QR code from a file.
                vm.qrScannerTracker.track(segmentValue, "Image")
                vm.eventChannel.trySend(PromoEvent.StartReadQrFromFile)
            }
            6 -> {
                val vm = receiver as ReorderViewModel
                // The current dialog is dismissed before navigating, and the folder's current sort
                // option is passed as the sort dialog's argument.
                vm.dismissDialog()
                val value: SortOption = vm.folderState.sortOption.value
                ActionReorderFragmentToSortDialog(value).also { vm.navigator.navigate(it) }
            }
            7 -> {
                (receiver as StrongBiometricsPromotionFragment).resultLauncher.launch()
            }
            8 -> {
                val vm = receiver as CloudSyncSectionViewModel
                // Always runs a backup in full-screen refresh mode tagged Refresh, without
                // checking whether sync is enabled as index 8 of ViewModelActionFunction does.
                vm.cloudSyncWorkflow.backup(
                    displayMode = CloudSyncBackupWorkflow.DisplayMode.FULL_SCREEN_REFRESH,
                    source = "Refresh"
                )
            }
            9 -> {
                val vm = receiver as TroubleshootingSectionViewModel
                // Navigates to the tutorial with SETTINGS as the tracked source.
                ActionTroubleshootingSectionFragmentToTutorialFragment(source = TutorialTracker.Source.SETTINGS).also { vm.navigator.navigate(it) }
            }
            10 -> {
                val vm = receiver as WatchSectionViewModel
                // Closes the watch dialog by setting the NoneDialog state.
                vm.setDialogState(WatchDialogState.NoneDialog)
            }
            else -> {
                val vm = receiver as UnknownUserViewModel
                vm.freemiumWatchSegment.trackSimpleAction("Log in to LastPass", "Create Account")
                vm.navigator.openLink("com.dranenix.lpandroid.action.CREATE_AN_ACCOUNT")
            }
        }
    }
}
