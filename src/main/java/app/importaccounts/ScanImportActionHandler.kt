/*
 * No-argument callback that dispatches on kind to one of eleven actions. Each action casts
 * receiver to a specific fragment or view model and calls into it. Kind and receiver type must
 * match, because a mismatch fails the cast with ClassCastException when the callback is invoked,
 * not when it is constructed. ScanImportScreenLambda builds kind 0 to open the QR scanner.
 */
package app.importaccounts

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.dranenix.authenticator.review.SendReviewFragment
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinViewModel
import com.dranenix.authenticator.ui.home.HomeViewModel
import com.dranenix.authenticator.ui.importaccounts.scan.ScanImportAccountsFragment
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import com.dranenix.authenticator.ui.reorder.CreateFolderContinuation
import com.dranenix.authenticator.ui.reorder.FolderDialogState
import com.dranenix.authenticator.ui.reorder.ReorderViewModel
import com.dranenix.authenticator.ui.security.promotion.taptoreveal.TapToRevealPromotionViewModel
import com.dranenix.authenticator.ui.settings.section.debug.DebugSectionViewModel
import com.dranenix.authenticator.ui.settings.section.screenshots.ScreenshotEvent
import com.dranenix.authenticator.ui.settings.section.screenshots.ScreenshotsSectionViewModel
import com.dranenix.authenticator.ui.startup.WelcomeViewModel
import com.dranenix.authenticator.ui.tutorial.TutorialViewModel
import com.dranenix.authenticator.ui.watch.gopremium.WatchGoPremiumViewModel
import common.mlkit.SharedUtils
import kotlinx.coroutines.flow.update

/** Bound function references, selected by [kind]. */
internal class ScanImportActionHandler(
    private val receiver: Any,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Opens the QR scanner and tags the source as ONBOARDING.
                val fragment = receiver as ScanImportAccountsFragment
                fragment.navigator.navigateTo(
                    ActionScanToQrScanner(QrScannerTracker.Source.ONBOARDING)
                )
            }
            1 -> {
                val fragment = receiver as SendReviewFragment
                // The click is tracked before navigating away.
                fragment.segment.trackSendReviewActionClicked("Cancel")
                fragment.navigateToHome()
            }
            2 -> {
                val viewModel = receiver as SetPinViewModel
                // update applies the transform to the current pin input as an atomic
                // compare-and-set, and retries if another writer changed the value in between.
                viewModel.pinInput.update { zc.s_2.f0(it) }
            }
            3 -> {
                val viewModel = receiver as HomeViewModel
                viewModel.refresh()
            }
            4 -> {
                val viewModel = receiver as ReorderViewModel
                val existing = viewModel.dialogState.value
                // Acts only while the create-folder dialog is shown; in any other dialog state the
                // call does nothing.
                if (existing is FolderDialogState.CreateNewFolder) {
                    val folderName = zc.r_2.d0(existing.text).toString()
                    // Folder creation runs in viewModelScope, so it is cancelled together with the
                    // view model. The captured dialog state is passed along with the name derived
                    // from its text.
                    SharedUtils.async(viewModel.viewModelScope, null, CreateFolderContinuation(viewModel, folderName, existing, null), 3)
                }
            }
            5 -> {
                val viewModel = receiver as TapToRevealPromotionViewModel
                viewModel.navigator.navigateBack(null, null)
            }
            6 -> {
                val viewModel = receiver as DebugSectionViewModel
                val direction = ActionOnlyNavDirections(2131361872)
                viewModel.navigator.navigateTo(direction)
            }
            7 -> {
                val viewModel = receiver as ScreenshotsSectionViewModel
                // The state must hold a Boolean, or this cast throws.
                val current = viewModel.screenshotsAllowedState.value as Boolean
                val next = !current
                // The new value is saved first, then mitaLinRunner.c() runs. Only after that do
                // the state and the event carry it, so observers never see a value that has not
                // been saved yet.
                viewModel.preferences.i("screenshotsAllowed", next)
                viewModel.mitaLinRunner.c()
                viewModel.screenshotsAllowedState.value = next
                viewModel.eventChannel.B(ScreenshotEvent.ScreenshotAllowedChanged(next))
            }
            8 -> {
                val viewModel = receiver as WelcomeViewModel
                val direction = ActionOnlyNavDirections(2131361951)
                viewModel.navigator.navigateTo(direction)
            }
            9 -> {
                val viewModel = receiver as TutorialViewModel
                viewModel.finishTutorial()
                viewModel.navigator.navigateBack(null, null)
            }
            else -> {
                val viewModel = receiver as WatchGoPremiumViewModel
                viewModel.navigator.navigateBack(2131362281, true)
            }
        }
    }
}
