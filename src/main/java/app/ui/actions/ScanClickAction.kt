package app.ui.actions

import androidx.lifecycle.viewModelScope
import app.cloudsync.backup.BackupActions
import app.ui.dropdown.DropdownItem
import com.dranenix.authenticator.review.SendSuggestionFragment
import com.dranenix.authenticator.ui.account_detail.totp.DeleteAccountSuspendLambda
import com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailViewModel
import com.dranenix.authenticator.ui.activity.login.base.ClsChallengeFragment
import com.dranenix.authenticator.ui.home.HomeToAddAccountAction
import com.dranenix.authenticator.ui.home.HomeViewModel
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryForm
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryViewModel
import com.dranenix.authenticator.ui.pairing.manual.ManualAlnoMexState
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerViewModel
import com.dranenix.authenticator.ui.qr.exportaccounts.QrExportAccountsViewModel
import com.dranenix.authenticator.ui.security.promotion.screenshots.DontAllowScreenshotsPromotionViewModel
import com.dranenix.authenticator.ui.settings.section.applock.AppLockSectionViewModel
import com.dranenix.authenticator.ui.settings.section.codes.CodesSectionViewModel
import com.dranenix.authenticator.ui.settings.section.debug.DebugSectionViewModel
import com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingSectionViewModel
import com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/** Bound callback that runs one of several receiver actions, chosen by [caseIndex]. */
class ScanClickAction(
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
            // Same call as case 0 in SettingsClickAction; index 0 is BackupActions in every class
            // here, but the method called differs.
            0 -> {
                (receiver as BackupActions).finish()
            }

            1 -> {
                (receiver as SendSuggestionFragment).let {
                    // Logs the "Not Now" choice before going home; SuggestionClickAction case 1
                    // takes the same path with "Send Suggestion" after sending feedback.
                    it.segment.trackSendSuggestionActionClicked("Not Now")
                    it.navigateToHome()
                }
            }

            2 -> {
                (receiver as TotpAccountDetailViewModel).let {
                    // The delete dialog flag is cleared first, so the dialog closes even when no
                    // account is loaded and no deletion starts; SuggestionClickAction case 2 sets
                    // this key to true.
                    it.savedStateHandle.set("is_delete_dialog_showing", false)
                    // Deletion runs in viewModelScope, so invoke returns before it finishes and
                    // the work is cancelled if the view model is cleared.
                    it.accountFlow.value?.also { totp ->
                        it.viewModelScope.launch(block = DeleteAccountSuspendLambda(totp, it, null))
                    }
                }
            }

            // Reports a granted result; SuggestionClickAction case 3 calls the same method with
            // false.
            3 -> {
                (receiver as ClsChallengeFragment).handlePermissionResult(true)
            }

            4 -> {
                (receiver as HomeViewModel).let {
                    // Dismisses the favorite tutorial before navigating to add an account, passing
                    // ACCOUNT_LIST as the scanner source.
                    it.favoriteTutorial.dismiss()
                    it.navigator.navigateTo(
                        HomeToAddAccountAction(
                            QrScannerTracker.Source.ACCOUNT_LIST
                        )
                    )
                }
            }

            5 -> {
                (receiver as ManualEntryViewModel).let {
                    // Collapsing advanced settings resets them to defaults; otherwise warn before showing them
                    if (it.formProvider.advancedSettingsShown.value) {
                        it.formProvider.let { formProvider ->
                            it.savedStateHandle["algorithm_dropdown_showing"] = false
                            formProvider.advancedSettingsShown.value = false
                            // The period and digit dropdowns are each set to a fresh DropdownItem,
                            // and the algorithm to ManualEntryForm.DEFAULT.
                            formProvider.period.value = DropdownItem("30", 2)
                            formProvider.digits.value = DropdownItem("6", 2)
                            formProvider.algorithm.value = ManualEntryForm.DEFAULT
                        }
                    } else {
                        // In this branch no form value changes; only the dialog state key is
                        // written.
                        it.savedStateHandle[
                                "dialog_state"
                        ] = ManualAlnoMexState.AdvancedSettingsWarning
                    }
                }
            }

            6 -> {
                (receiver as QrScannerViewModel).let {
                    // The error is cleared before scanning is turned back on.
                    it.clearError()
                    it.setScanEnabled(true)
                }
            }

            7 -> {
                (receiver as QrExportAccountsViewModel).navigator.navigateBack(null, null)
            }

            8 -> {
                (receiver as DontAllowScreenshotsPromotionViewModel).navigator.navigateBack(
                    null,
                    null
                )
            }

            9 -> {
                (receiver as AppLockSectionViewModel).let {
                    // Closes the dialog first, then reloadSettings runs.
                    it.dialogState.value = null
                    it.reloadSettings()
                }
            }

            // Setting the saved-state key to null clears the codes dialog state.
            10 -> {
                (receiver as CodesSectionViewModel).savedStateHandle.set("key_dialog_state", null)
            }

            11 -> {
                (receiver as DebugSectionViewModel).dismissBaseUrlDialog()
            }

            else -> {
                (receiver as TroubleshootingSectionViewModel).logsFlow.value =
                    TroubleshootingState.SendSuggestion
            }
        }
    }
}
