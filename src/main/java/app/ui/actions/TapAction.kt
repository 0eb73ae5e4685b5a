/*
 * Maps tap handlers for several screens to one function object, selecting the code by caseIndex
 * and casting the receiver kept by FunctionReferenceImpl to the type that code needs. Branches
 * mostly pop or push navigation, reset view model state, or send an event to a channel.
 */
package app.ui.actions

import app.cloudsync.backup.BackupActions
import app.extensions.openUrl
import app.navigation.NavDirection
import app.permission.PermissionHandler
import com.dranenix.authenticator.R
import com.dranenix.authenticator.review.ReviewFragment
import com.dranenix.authenticator.ui.account_detail.totp.ActionToQrExportDirections
import com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailViewModel
import com.dranenix.authenticator.ui.pairing.ImageSelectorRequest
import com.dranenix.authenticator.ui.pairing.ReadQrFromFileViewModel
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryViewModel
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerViewModel
import com.dranenix.authenticator.ui.settings.section.codes.CodesSectionViewModel
import com.dranenix.authenticator.ui.settings.section.codes.nextcode.NextCodePlacementSelectorViewModel
import com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingSectionFragment
import com.dranenix.authenticator.ui.startup.RestoreInProgressFragment
import com.dranenix.authenticator.ui.theme.ThemeSelectorDialogViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TapAction(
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
    // Indexes 0 to 10 have their own branches. Any other value, including negatives, treats the
    // receiver as a ThemeSelectorDialogViewModel.
    when (caseIndex) {
      0 -> (receiver as BackupActions).run { confirm() }
      1 -> (receiver as PermissionHandler).run { reset() }
      2 -> (receiver as ReviewFragment).run {
        segment.trackReviewActionClicked("I’m happy with it")
        navigator.navigateTo(NavDirection(R.id.actionToReview))
      }
      3 -> (receiver as TotpAccountDetailViewModel).apply {
        // Nothing happens until the account and its localId are both non-null.
        accountFlow.value?.localId?.let {
          navigator.navigateTo(
            directions = ActionToQrExportDirections(
              id = it
            ),
          )
        }
      }
      // The trySend result is ignored, so a request the channel cannot take right away is lost.
      4 -> (receiver as ReadQrFromFileViewModel).events.trySend(
        ImageSelectorRequest.OpenImageSelector
      )
      5 -> (receiver as ManualEntryViewModel).run {
        canSubmit.value = false
      }
      6 -> (receiver as QrScannerViewModel).run {
        // The error is cleared first, then scanning is enabled again, reversing what ShowAction
        // case 5 turns off.
        clearError()
        setScanEnabled(true)
      }
      7 -> (receiver as CodesSectionViewModel).navigator.navigateBack()
      8 -> (receiver as NextCodePlacementSelectorViewModel).navigator.navigateBack()
      9 -> (receiver as TroubleshootingSectionFragment).run {
        viewModel.logsFlow.value = null
        // The logs flow is reset even when the fragment has no context and no URL is opened.
        context?.openUrl(getString(R.string.sending_feedback_learn_more_url))
      }
      10 -> (receiver as RestoreInProgressFragment).apply {
        // The confirmation prompt is tracked before the restore is marked failed. The view model
        // then runs the same reset, failure tracking and return to startFragment as CancelAction's
        // last branch.
        cloudSyncSegment.trackConfirmationPrompt("Cancel")

        viewModel.apply {
          updateState(RestoreInProgressFragment.UiState.Idle)
          cloudSyncSegment.trackRestoreFailed("Cancel")
          navigator.navigateBack(R.id.startFragment, true)
        }
      }
      else -> (receiver as ThemeSelectorDialogViewModel).navigator.navigateBack()
    }
  }
}
