/*
 * Packs several no-argument screen actions into one callable object. Each instance carries a
 * receiver and an integer id, and invoke casts the receiver to the type that id expects before
 * running that id's action. Most actions either navigate through the receiver's navigator or write
 * a new value into a state holder, such as a dialog, page or URL-dialog field. Because the cast
 * depends only on id, pairing an id with a receiver of another type throws ClassCastException when
 * the action runs.
 */
package com.dranenix.authenticator.ui.activity.login.base

import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinViewModel
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import com.dranenix.authenticator.ui.reorder.ReorderViewModel
import com.dranenix.authenticator.ui.security.promotion.taptoreveal.TapToRevealPromotionViewModel
import com.dranenix.authenticator.ui.settings.section.debug.DebugDialog
import com.dranenix.authenticator.ui.settings.section.debug.DebugSectionViewModel
import com.dranenix.authenticator.ui.settings.section.screenshots.ScreenshotsSectionViewModel
import com.dranenix.authenticator.ui.startup.ActionWelcomeFragmentToAddAccountFragment
import com.dranenix.authenticator.ui.startup.RestoreFinishedFragment
import com.dranenix.authenticator.ui.startup.RestoreFinishedState
import com.dranenix.authenticator.ui.startup.WelcomeViewModel
import com.dranenix.authenticator.ui.watch.gopremium.WatchGoPremiumPage
import com.dranenix.authenticator.ui.watch.gopremium.WatchGoPremiumViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference shared by several screens; [id] selects which target is invoked.
public class ActionFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, public val id: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * Ids 0 to 7 each have their own branch. Any other id falls to the last branch, so it needs a
     * WatchGoPremiumViewModel receiver.
     */
    public override fun invoke() {
        when (id) {
            0 -> {
                val viewModel = boundReceiver as ClsChallengeViewModel
                // The QR hint is emitted only when canAuthenticate(true) returns true. tryEmit
                // does not suspend, and its Boolean result is ignored here.
                if (viewModel.canAuthenticate(true)) {
                    viewModel.events.tryEmit(value = ChallengeEvent.QrCodeHint)
                }
            }
            1 -> (boundReceiver as SetPinViewModel).navigator.navigateBack(null, null)
            2 -> (boundReceiver as ReorderViewModel).dialogState.value = null
            3 -> (boundReceiver as TapToRevealPromotionViewModel).navigator.navigateBack(null, null)
            4 -> (boundReceiver as DebugSectionViewModel).baseUrlDialogFlow.value = DebugDialog.SelectFreemiumAccountType
            5 -> (boundReceiver as ScreenshotsSectionViewModel).navigator.navigateBack(null, null)
            6 -> {
                val fragment = boundReceiver as RestoreFinishedFragment
                val state = fragment.navArgs.value.state
                // Success and ManualRePair both go forward with welcomeAction. NothingToRestore
                // goes back to homeFragment with the flag true, and Error goes forward with
                // homeAction.
                when (state) {
                    RestoreFinishedState.Success -> {
                        fragment.navigator.navigateTo(RestoreFinishedFragment.welcomeAction)
                    }
                    RestoreFinishedState.ManualRePair -> {
                        fragment.navigator.navigateTo(RestoreFinishedFragment.welcomeAction)
                    }
                    RestoreFinishedState.NothingToRestore -> {
                        fragment.navigator.navigateBack(R.id.homeFragment, true)
                    }
                    RestoreFinishedState.Error -> {
                        fragment.navigator.navigateTo(RestoreFinishedFragment.homeAction)
                    }
                }
            }
            7 -> {
                val viewModel = boundReceiver as WelcomeViewModel
                // The add-account action gets ONBOARDING as its source argument.
                val from = QrScannerTracker.Source.ONBOARDING
                viewModel.navigator.navigateTo(ActionWelcomeFragmentToAddAccountFragment(from))
            }
            else -> {
                val viewModel = boundReceiver as WatchGoPremiumViewModel
                // The Intro/Continue step is tracked first, then the explanation moves to the
                // SEE_THE_OFFER page.
                viewModel.freemiumWatchSegment.track("Intro", "Continue")
                viewModel.explanationState.value = WatchGoPremiumPage.SEE_THE_OFFER
            }
        }
    }
}
