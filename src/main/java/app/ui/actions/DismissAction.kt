/*
 * Holds dismiss-style handlers for several screens in one function object, chosen by caseIndex and
 * run against the receiver stored by FunctionReferenceImpl. Most cases write a single piece of
 * state, such as a savedStateHandle key or a flow value, or ask the receiver's navigator to move.
 * A few call receiver methods in a fixed order.
 */
package app.ui.actions

import app.cloudsync.backup.BackupActions
import com.dranenix.authenticator.R
import com.dranenix.authenticator.review.SendSuggestionFragment
import com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailViewModel
import com.dranenix.authenticator.ui.activity.login.base.ClsChallengeFragment
import com.dranenix.authenticator.ui.activity.login.base.ClsChallengeViewModel
import com.dranenix.authenticator.ui.help.HelpSheetTracker
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryViewModel
import com.dranenix.authenticator.ui.pairing.scanner.ActionToHelpBottomSheet
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerViewModel
import com.dranenix.authenticator.ui.qr.exportaccounts.QrExportAccountsViewModel
import com.dranenix.authenticator.ui.security.promotion.screenshots.DontAllowScreenshotsPromotionViewModel
import com.dranenix.authenticator.ui.settings.section.codes.CodesDialogState
import com.dranenix.authenticator.ui.settings.section.codes.CodesSectionViewModel
import com.dranenix.authenticator.ui.settings.section.debug.remoteconfig.DebugRemoteConfigOverrideViewModel
import com.dranenix.authenticator.ui.settings.section.transferaccounts.TransferAccountsSectionViewModel
import com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingSectionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DismissAction(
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
    // Each branch casts receiver to its own type, so the caseIndex and receiver must be paired.
    // Indexes above 10 or below 0 use the final branch.
    when (caseIndex) {
      0 -> (receiver as BackupActions).run { openEnableGuide() }
      1 -> (receiver as SendSuggestionFragment).run {
        segment.trackSendSuggestionActionClicked("Cancel")
        navigateToHome()
      }
        2 -> (receiver as TotpAccountDetailViewModel).savedStateHandle["is_delete_dialog_showing"] = false
        3 -> (receiver as ClsChallengeFragment).run {
          // Reports the permission as not granted for both flags, then asks the view model to
          // check location settings.
          viewModel.handlePermissionResult(false, false)
          viewModel.checkLocationSettings()
        }
        4 -> (receiver as ManualEntryViewModel).run {
          // A missing key counts as false, so the first call sets the dropdown flag to true. Each
          // later call flips the stored value.
          val show =
            savedStateHandle.get<Boolean>("algorithm_dropdown_showing")
              ?: false
          if (show) {
            savedStateHandle["algorithm_dropdown_showing"] = false
          } else {
            savedStateHandle["algorithm_dropdown_showing"] = true
          }
      }
        5 -> (receiver as QrScannerViewModel).run {
          // Tracking happens only when scanSource is set, while the help sheet opens in either
          // case.
          scanSource?.let { tracker.track(QrScannerTracker.Event.HELP_SHEET) }
          navigator.navigateTo(
            ActionToHelpBottomSheet(source = HelpSheetTracker.Source.QR_SCAN),
          )
        }
        6 -> (receiver as QrExportAccountsViewModel).accounts.value = null
        7 -> (receiver as DontAllowScreenshotsPromotionViewModel).navigator.navigateBack()
        8 -> (receiver as CodesSectionViewModel).run {
          // With no stored timeout the dialog opens with 30. A stored value of 10 gives
          // TapToRevealTimeout(10).
          val currentTimeout = preferences.sharedPreferences.getInt("tapToRevealTimeout", 30)
          savedStateHandle["key_dialog_state"] =
            CodesDialogState.TapToRevealTimeout(
              currentTimeout,
            )
        }
        9 -> (receiver as DebugRemoteConfigOverrideViewModel).pendingOverride.value = null
        10 -> (receiver as TransferAccountsSectionViewModel).navigator.navigateTo(
          app.navigation.NavDirection(R.id.actionToDebugDeviceUpgrade),
        )
        else -> (receiver as TroubleshootingSectionViewModel).logsFlow.value = null
      }
  }
}
