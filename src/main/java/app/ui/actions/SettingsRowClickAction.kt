/*
 * Binds a click to one of seven receiver actions, casting the stored receiver to the type the case
 * needs when invoke runs. Several branches change state in a fixed order before starting work,
 * such as saving the next app-lock action before asking for the lock screen, or updating the
 * favorite tutorial before the favorite toggle is launched. Any index outside 0..6 falls to the
 * sharing branch.
 */
package app.ui.actions

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.cloudsync.backup.BackupActions
import app.extensions.openUrl
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailViewModel
import com.dranenix.authenticator.ui.account_detail.totp.ToggleFavoriteSuspendLambda
import com.dranenix.authenticator.ui.activity.login.base.ClsChallengeFragment
import com.dranenix.authenticator.ui.help.HelpSheetTracker
import com.dranenix.authenticator.ui.home.FavoriteTutorial
import com.dranenix.authenticator.ui.home.FavoriteTutorialEvent
import com.dranenix.authenticator.ui.reorder.ReorderViewModel
import com.dranenix.authenticator.ui.settings.section.applock.AppLockEvent
import com.dranenix.authenticator.ui.settings.section.applock.AppLockSectionViewModel
import com.dranenix.authenticator.ui.settings.section.legal.LegalSectionFragment
import com.dranenix.authenticator.ui.settings.section.rateandshare.RateAndShareSectionFragment
import com.dranenix.authenticator.ui.settings.section.troubleshooting.ActionTroubleshootingSectionFragmentToHelpBottomSheetDialog
import com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingSectionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/** Bound callback that runs one of several receiver actions, chosen by [caseIndex]. */
class SettingsRowClickAction(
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
                (receiver as BackupActions).start()
            }

            1 -> {
                (receiver as TotpAccountDetailViewModel).let {
                    // With no account loaded, invoke returns before the review flag, the tutorial
                    // or the toggle are touched.
                    val totp = it.accountFlow.value ?: return
                    // Set before the tutorial check, so it is set on every toggle with an account
                    // present.
                    it.reviewRequested = true
                    val flow = it.favoriteTutorialFlow
                    // Only when the tutorial would show does this record the ADDED_TO_FAVORITES
                    // event, hide it and write the seen flag to preferences.
                    if (flow.shouldShowTutorial()) {
                        it.homeFlow.track(FavoriteTutorialEvent.Type.ADDED_TO_FAVORITES)
                        flow.visibility.value = FavoriteTutorial.Visibility.NOT_VISIBLE
                        flow.preferences.putBoolean("favoritesTutorialSeen", true)
                    }
                    // The toggle runs in viewModelScope after the tutorial update; invoke returns
                    // before it completes.
                    it.viewModelScope.launch(block = ToggleFavoriteSuspendLambda(totp, it, null))
                }
            }

            2 -> {
                (receiver as ClsChallengeFragment).let {
                    val activity = it.activity
                    // Does nothing when the fragment has no activity.
                    if (activity != null) {
                        // With false, moveTaskToBack moves the task only if this activity is the
                        // task root; finish then closes the activity either way.
                        activity.moveTaskToBack(false)
                        activity.finish()
                    }
                }
            }

            3 -> {
                (receiver as ReorderViewModel).let {
                    it.dialogState.value = null
                    // The dialog state is cleared before navigating back.
                    it.navigateBack(true)
                }
            }

            4 -> {
                (receiver as AppLockSectionViewModel).let {
                    // CHANGE_PIN is saved before the ShowAppLock event is sent, so whatever
                    // handles the app-lock result can read it from saved state.
                    it.savedStateHandle.set(
                        "key_next_action",
                        AppLockSectionViewModel.Action.CHANGE_PIN
                    )
                    it.events.trySend(AppLockEvent.ShowAppLock)
                }
            }

            5 -> {
                (receiver as TroubleshootingSectionViewModel).let {
                    it.navigator.navigateTo(
                        ActionTroubleshootingSectionFragmentToHelpBottomSheetDialog(
                            HelpSheetTracker.Source.SETTINGS
                        )
                    )
                }
            }

            6 -> {
                (receiver as LegalSectionFragment).let {
                    val context = it.context ?: return
                    openUrl(context, it.getString(R.string.crash_and_analytics_url))
                }
            }

            else -> {
                (receiver as RateAndShareSectionFragment).let {
                    // Tracks the share event before the chooser opens.
                    it.segment.provider.get().track("MFA Send The App To A Friend", null)
                    // Builds a text/plain ACTION_SEND intent whose text is the share message with
                    // the app name filled in.
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        // requireContext throws IllegalStateException if the fragment is not
                        // attached.
                        putExtra(
                            Intent.EXTRA_TEXT,
                            it.requireContext().resources.getString(
                                R.string.appshared_share_app_msg,
                                it.getString(R.string.app_name)
                            )
                        )
                        type = "text/plain"
                    }
                    // Wraps the intent in a system chooser with no title instead of sending it to
                    // a default app.
                    it.startActivity(Intent.createChooser(sendIntent, null))
                }
            }
        }
    }

}
