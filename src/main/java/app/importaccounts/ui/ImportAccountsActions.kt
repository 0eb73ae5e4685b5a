/*
 * Dispatches parameterless UI actions for several screens from one class. invoke chooses a branch
 * by callbackIndex, casts the bound receiver to the type that branch expects and runs its action.
 * The actions send an email, navigate, record a review click, toggle a dropdown flag in saved
 * state, send a broadcast and share logs. Any index above 7 takes the WelcomeViewModel branch, and
 * a receiver of the wrong type throws ClassCastException at the cast.
 */
package app.importaccounts.ui

import android.content.ContextWrapper
import android.os.Build
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.extensions.openPlayStore
import app.extensions.sendEmail
import com.dranenix.authenticator.review.SendReviewFragment
import com.dranenix.authenticator.ui.home.HomeViewModel
import com.dranenix.authenticator.ui.importaccounts.ImportAccountsFragment
import com.dranenix.authenticator.ui.importaccounts.fromfile.FromFileImportAccountsFragment
import com.dranenix.authenticator.ui.importaccounts.scan.ScanImportAccountsFragment
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryViewModel
import com.dranenix.authenticator.ui.settings.section.debug.DebugSectionViewModel
import com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingSectionViewModel
import com.dranenix.authenticator.ui.startup.WelcomeViewModel
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.launch

// Bound no-argument function references; callbackIndex selects the receiver and its action.
class ImportAccountsActions(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val callbackIndex: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        when(callbackIndex) {
            0 -> (boundReceiver as ImportAccountsFragment).run {
                requireContext().run {

                    // The third resource is formatted with a fixed version string, the
                    // manufacturer and model joined by a space, and the Android release; false is
                    // passed as the last sendEmail argument.
                    sendEmail(
                        this,
                        getString(2131951958),
                        getString(2131951808),
                        getString(2131951957, "2.22.0", Build.MANUFACTURER + " " + Build.MODEL, "Android " + Build.VERSION.RELEASE),
                        false
                    )
                }
            }
            1 -> (boundReceiver as FromFileImportAccountsFragment).run { navigator.navigateUp(null, null) }
            2 -> (boundReceiver as ScanImportAccountsFragment).run { navigator.navigateUp(null, null) }
            3 -> (boundReceiver as SendReviewFragment).run {
                // review_count is set to -1 before the context check, so it is written even when
                // context is null and the store cannot be opened.
                reviewManager.preferences.setInt(-1, "review_count")
                // A detached fragment has no context; then only the store step is skipped, and
                // tracking and navigation still run.
                context?.let { openPlayStore(it as ContextWrapper) }
                segment.trackSendReviewActionClicked("Review")
                navigateToHome()
            }
            4 -> (boundReceiver as HomeViewModel).run {
                resetTooltipIndex.invoke()
                navigator.navigateTo(ActionOnlyNavDirections(2131361890))
            }
            5 -> (boundReceiver as ManualEntryViewModel).run {
                // A missing key counts as false, so the first call shows the dropdown and each
                // later call flips the stored flag.
                if (savedStateHandle.get<Boolean>("folder_dropdown_showing") ?: false) {
                    savedStateHandle["folder_dropdown_showing"] = false
                } else {
                    savedStateHandle["folder_dropdown_showing"] = true
                }
            }
            6 -> (boundReceiver as DebugSectionViewModel).run {
                broadcaster.sendAction("com.dranenix.lpandroid.action.SHOW_GO_PREMIUM")
            }
            7 -> (boundReceiver as TroubleshootingSectionViewModel).run{
                // The dialog is cleared at once, while shareLogs runs later in viewModelScope and
                // is cancelled if the view model is cleared first.
                dialogState.value = null
                viewModelScope.launch { shareLogs() }
            }
            else -> (boundReceiver as WelcomeViewModel).run {
                navigator.navigateTo(ActionOnlyNavDirections(2131361952))
            }
        }
    }
}
