/*
 * Runs a second set of parameterless UI callbacks, choosing a branch by callbackIndex and casting
 * the bound receiver to the type that branch needs. Most branches navigate up. Others close search
 * on the home and add-account screens by resetting two saved-state keys, request the notification
 * permission, dismiss a troubleshooting dialog, or open manual entry from the promo screen. Any
 * index above 9 takes the WatchSectionViewModel branch, so index and receiver must agree or the
 * cast throws.
 */
package app.importaccounts.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.extensions.isTiramisuOrLater
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinViewModel
import com.dranenix.authenticator.ui.home.HomeViewModel
import com.dranenix.authenticator.ui.importaccounts.ImportAccountsFragment
import com.dranenix.authenticator.ui.notification.AllowNotificationFragment
import com.dranenix.authenticator.ui.pairing.options.AddAccountViewModel
import com.dranenix.authenticator.ui.pairing.options.SuggestedSiteOption
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import com.dranenix.authenticator.ui.promo.ManualEntryPromoAction
import com.dranenix.authenticator.ui.promo.PromoViewModel
import com.dranenix.authenticator.ui.settings.section.cloudsync.CloudSyncSectionViewModel
import com.dranenix.authenticator.ui.settings.section.debug.DebugSectionViewModel
import com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingSectionViewModel
import com.dranenix.authenticator.ui.settings.section.watch.WatchSectionViewModel
import kotlin.jvm.internal.FunctionReference

// Bound no-argument function references; callbackIndex selects the receiver and its action.
class ImportAccountsCallbacks(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val callbackIndex: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke(){
        when(callbackIndex) {
            0 -> (boundReceiver as ImportAccountsFragment).run { navigator.navigateUp(null, null) }
            1 -> (boundReceiver as b.v_2).f()
            2 -> (boundReceiver as SetPinViewModel).run { navigator.navigateUp(null, null) }
            3 -> (boundReceiver as HomeViewModel).run {
                // Hiding search and resetting its text happen together, so a later read of
                // search_text sees an empty string rather than the old query.
                savedStateHandle["is_search_visible"] = false
                savedStateHandle["search_text"] = ""
            }
            4 -> (boundReceiver as AllowNotificationFragment).run {
                // Below Android 13 nothing happens, since POST_NOTIFICATIONS is a runtime
                // permission only from that release onward.
                if (isTiramisuOrLater()) {
                    // The status is stored before the request is launched, so permissionRequest
                    // keeps the state from before the dialog; the context comes from the fragment
                    // that permissionRequest holds.
                    permissionRequest.previousStatus = ContextCompat.checkSelfPermission(
                        (permissionRequest.fragmentHolder.value as Fragment).requireContext(),
                        "android.permission.POST_NOTIFICATIONS"
                    )
                    permissionRequest.launcher.launch("android.permission.POST_NOTIFICATIONS")
                }
            }
            5 -> (boundReceiver as AddAccountViewModel).run {
                savedStateHandle["is_search_visible"] = false
                savedStateHandle["search_text"] = ""
            }
            6 -> (boundReceiver as PromoViewModel).run {
                val state = uiState.value
                // For the LASTPASS site the callback does nothing, so neither tracking nor
                // navigation takes place.
                if (state.selectedSite != SuggestedSiteOption.LASTPASS) {
                    val segmentValue = QrScannerTracker.Source.SUGGESTED_SITE.segmentValue
                    tracker.trackAddAccount(segmentValue, "Manual")
                    val title = uiState.value.selectedSite.title
                    navigator.navigateTo(ManualEntryPromoAction(title))
                }
            }
            7 -> (boundReceiver as CloudSyncSectionViewModel).run { navigator.navigateUp(null, null) }
            8 -> (boundReceiver as DebugSectionViewModel).run { navigator.navigateUp(null, null) }
            // Only the dialog is dismissed here; unlike index 7 in ImportAccountsActions, no logs
            // are shared.
            9 -> (boundReceiver as TroubleshootingSectionViewModel).run { dialogState.value = null }
            else -> (boundReceiver as WatchSectionViewModel).run { navigator.navigateUp(null, null) }
        }
    }
}
