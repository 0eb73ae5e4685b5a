/*
 * Maps each caseIndex to one action on the stored receiver, casting it to the expected type when
 * invoke runs. A mismatched receiver surfaces as ClassCastException at click time, not at
 * construction. Cases 0, 3 and 7 make the same calls as ScanClickAction case 0,
 * SuggestionClickAction case 6 and ScanClickAction case 11. Any index outside 0..11 falls to the
 * RateAndShareSectionFragment branch.
 */
package app.ui.actions

import app.cloudsync.backup.BackupActions
import app.extensions.openUrl
import app.navigation.NavDirection
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.activity.login.base.ClsChallengeViewModel
import com.dranenix.authenticator.ui.home.HomeViewModel
import com.dranenix.authenticator.ui.reorder.ReorderViewModel
import com.dranenix.authenticator.ui.security.promotion.taptoreveal.TapToRevealPromotionViewModel
import com.dranenix.authenticator.ui.settings.language.SettingsLanguageViewModel
import com.dranenix.authenticator.ui.settings.section.codes.codegroup.CodeGroupingSelectorViewModel
import com.dranenix.authenticator.ui.settings.section.debug.DebugSectionViewModel
import com.dranenix.authenticator.ui.settings.section.legal.LegalSectionFragment
import com.dranenix.authenticator.ui.settings.section.rateandshare.RateAndShareSectionFragment
import com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingSectionViewModel
import com.dranenix.authenticator.ui.startup.RestoreFinishedFragment
import com.dranenix.authenticator.ui.startup.RestoreFinishedFragmentArgs
import com.dranenix.authenticator.ui.startup.RestoreFinishedState
import com.dranenix.authenticator.ui.watch.gopremium.WatchGoPremiumViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callback that runs one of several receiver actions, chosen by [caseIndex]. */
class SettingsClickAction(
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
                (receiver as BackupActions).finish()
            }

            // Forwards the click to the view model unchanged.
            1 -> {
                (receiver as ClsChallengeViewModel).onActionClicked()
            }

            // Storing an empty string clears the search text held in saved state.
            2 -> {
                (receiver as HomeViewModel).savedStateHandle.set("search_text", "")
            }

            3 -> {
                (receiver as ReorderViewModel).dialogState.value = null
            }

            4 -> {
                (receiver as TapToRevealPromotionViewModel).let {
                    // Writes the preference first, runs mitaLinRunner next, then navigates back;
                    // the preference is already set by the time the runner runs.
                    it.preferences.putBoolean("tapToRevealEnabled", true)
                    it.mitaLinRunner.run()
                    it.navigator.navigateBack(null, null)
                }
            }

            5 -> {
                (receiver as SettingsLanguageViewModel).navigator.navigateBack(null, null)
            }

            6 -> {
                (receiver as CodeGroupingSelectorViewModel).navigator.navigateBack(null, null)
            }

            7 -> {
                (receiver as DebugSectionViewModel).dismissBaseUrlDialog()
            }

            8 -> {
                (receiver as TroubleshootingSectionViewModel).navigator.navigateBack(null, null)
            }

            9 -> {
                (receiver as RestoreFinishedFragment).let {
                    // Read once before the state check, though only the Success branch uses it.
                    val action = RestoreFinishedFragment.homeAction
                    // Success goes to the home screen, NothingToRestore to the welcome screen,
                    // Error back to the pairing screen. ManualRePair leaves this click without effect.
                    when ((it.navArgs.value as RestoreFinishedFragmentArgs).state) {
                        RestoreFinishedState.Success -> it.navigator.navigateTo(action)
                        // This null is only the branch's value in the when; nothing runs.
                        RestoreFinishedState.ManualRePair -> null
                        // Error pops back to the pairing screen.
                        RestoreFinishedState.Error -> it.navigator.navigateBack(
                            R.id.pairingFragment,
                            true
                        )

                        RestoreFinishedState.NothingToRestore -> it.navigator.navigateTo(RestoreFinishedFragment.welcomeAction)
                    }
                }
            }

            10 -> {
                (receiver as WatchGoPremiumViewModel).let {
                    // Records the click with its two labels before the action string is sent
                    // through settingsSetupSource.
                    it.freemiumWatchSegment.trackClick("Go Premium", "Open App")
                    it.settingsSetupSource.sendAction("com.dranenix.lpandroid.action.SHOW_GO_PREMIUM")
                }
            }

            11 -> {
                (receiver as LegalSectionFragment).let {
                    // Returns from invoke without opening anything if the fragment has no context.
                    val context = it.context ?: return
                    openUrl(context, it.getString(R.string.legal_shared_url))
                }
            }

            else -> {
                (receiver as RateAndShareSectionFragment).let {
                    // Any index outside 0..11 ends here.
                    it.navigator.navigateTo(NavDirection(R.id.action_rateAndShareSectionFragment_to_rateThisApp))
                }
            }
        }
    }

}
