/*
 * Runs one of several cancel-style handlers, picked by the caseIndex given at construction and
 * applied to the receiver held by FunctionReferenceImpl. The class is also a () -> Unit, so
 * callers can hold it as a plain lambda. Each case casts the receiver to the type it expects, then
 * navigates through that receiver's navigator or resets its saved or flow state.
 */
package app.ui.actions

import app.cloudsync.backup.BackupActions
import app.extensions.sendFeedbackEmail
import app.navigation.NavDirection
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.account_detail.totp.ActionToAuthHistoryDirections
import com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailViewModel
import com.dranenix.authenticator.ui.cloudsync.CloudSyncRestoreViewModel
import com.dranenix.authenticator.ui.importaccounts.lastpass.ActionToQrScannerFragment
import com.dranenix.authenticator.ui.importaccounts.lastpass.LpaImportAccountsViewModel
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryViewModel
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import com.dranenix.authenticator.ui.settings.section.codes.CodesSectionViewModel
import com.dranenix.authenticator.ui.settings.section.transferaccounts.TransferAccountsSectionViewModel
import com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingSectionFragment
import com.dranenix.authenticator.ui.startup.RestoreInProgressFragment
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CancelAction(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  private val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun invoke() {
    // A receiver whose type differs from the one the chosen case casts to makes invoke throw
    // ClassCastException. Any index not listed, such as 7 or -1, falls to the last branch.
    when (caseIndex) {
      0 -> (receiver as BackupActions).run { openMfaGuide() }
      1 -> (receiver as TotpAccountDetailViewModel).apply {
        // A null account value skips navigation, so nothing happens until the flow holds an
        // account.
        accountFlow.value?.let {
          navigator.navigateTo(
            directions = ActionToAuthHistoryDirections(
              clsId = it.clsId,
            ),
          )
        }
      }
      2 -> (receiver as LpaImportAccountsViewModel).navigator.navigateTo(
        ActionToQrScannerFragment(source = QrScannerTracker.Source.ONBOARDING),
      )
      3 -> (receiver as ManualEntryViewModel).savedStateHandle["dialog_state"] = null
      4 -> (receiver as CodesSectionViewModel).navigator.navigateTo(
        NavDirection(R.id.actionToCodesSelector),
      )
      5 -> (receiver as TransferAccountsSectionViewModel).navigator.navigateBack()
      6 -> (receiver as TroubleshootingSectionFragment).run {
        viewModel.logsFlow.value = null
        // The logs are cleared even when the fragment has no context, and in that case no email is
        // started.
        context?.sendFeedbackEmail()
      }
      else -> (receiver as CloudSyncRestoreViewModel).run {
        // These are the same three steps TapAction case 10 runs through the fragment's view model,
        // but without tracking the confirmation prompt.
        updateState(RestoreInProgressFragment.UiState.Idle)
        cloudSyncSegment.trackRestoreFailed("Cancel")
        navigator.navigateBack(R.id.startFragment, true)
      }
    }
  }
}
