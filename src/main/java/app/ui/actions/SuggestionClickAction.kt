/*
 * Runs one receiver action per caseIndex, casting the bound receiver when the click fires. Several
 * cases pair with ScanClickAction: case 2 opens the delete dialog that ScanClickAction case 2
 * closes, and case 3 reports the denied result beside ScanClickAction's granted one. Any index
 * outside 0..9 falls to the LegalSectionFragment branch.
 */
package app.ui.actions

import app.cloudsync.backup.BackupActions
import app.extensions.openUrl
import app.extensions.sendFeedbackEmail
import com.dranenix.authenticator.R
import com.dranenix.authenticator.review.SendSuggestionFragment
import com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailViewModel
import com.dranenix.authenticator.ui.activity.login.base.ClsChallengeFragment
import com.dranenix.authenticator.ui.home.HomeViewModel
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerViewModel
import com.dranenix.authenticator.ui.reorder.ReorderViewModel
import com.dranenix.authenticator.ui.settings.section.applock.AppLockSectionViewModel
import com.dranenix.authenticator.ui.settings.section.debug.remoteconfig.DebugRemoteConfigOverrideViewModel
import com.dranenix.authenticator.ui.settings.section.legal.LegalSectionFragment
import com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingSectionFragment
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callback that runs one of several receiver actions, chosen by [caseIndex]. */
class SuggestionClickAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                (receiver as BackupActions).cancel()
            }

            1 -> {
                (receiver as SendSuggestionFragment).let {
                    // requireContext throws if the fragment is detached, which would skip the
                    // tracking and navigation after it.
                    sendFeedbackEmail(it.requireContext())
                    it.segment.trackSendSuggestionActionClicked("Send Suggestion")
                    it.navigateToHome()
                }
            }

            2 -> {
                (receiver as TotpAccountDetailViewModel).let {
                    // Dismisses the tutorial, then marks the delete dialog as showing in saved
                    // state.
                    it.favoriteTutorialFlow.dismiss()
                    it.savedStateHandle.set("is_delete_dialog_showing", true)
                }
            }

            3 -> {
                (receiver as ClsChallengeFragment).handlePermissionResult(false)
            }

            4 -> {
                (receiver as HomeViewModel).favoriteTutorial.dismiss()
            }

            5 -> {
                (receiver as QrScannerViewModel).onBackClicked()
            }

            // Writing null to dialogState closes the dialog; case 7 does the same for the app-lock
            // section.
            6 -> {
                (receiver as ReorderViewModel).dialogState.value = null
            }

            7 -> {
                (receiver as AppLockSectionViewModel).dialogState.value = null
            }

            8 -> {
                (receiver as DebugRemoteConfigOverrideViewModel).navigator.navigateBack(null, null)
            }

            9 -> {
                (receiver as TroubleshootingSectionFragment).let {
                    // A fragment without a context ends invoke without opening the link.
                    val context = it.context ?: return
                    openUrl(context, it.getString(R.string.troubleshooting_contact_us_url))
                }
            }

            else -> {
                (receiver as LegalSectionFragment).navigator.navigateBack(null, null)
            }
        }
    }
}
