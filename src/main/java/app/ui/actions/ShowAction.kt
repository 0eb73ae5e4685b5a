/*
 * Gathers show- and confirm-style handlers for many screens behind one () -> Unit, dispatching on
 * caseIndex to code that runs against the receiver held by FunctionReferenceImpl. Branches either
 * navigate, set view model state, or set a loading state and then start a coroutine in
 * viewModelScope for the slower work. Case 7 also changes the hosting window and writes a
 * preference before leaving the screen.
 */
package app.ui.actions

import android.view.WindowManager
import app.cloudsync.backup.BackupActions
import app.navigation.NavDirection
import com.google.android.gms.maps.model.LatLng
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.account_detail.totp.ActionToManualEntryDirections
import com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailViewModel
import com.dranenix.authenticator.ui.activity.login.base.ClsChallengeViewModel
import com.dranenix.authenticator.ui.activity.login.base.LocationChallengeAction
import com.dranenix.authenticator.ui.importaccounts.lastpass.LpaImportAccountsViewModel
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryViewModel
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerViewModel
import com.dranenix.authenticator.ui.pairing.scanner.ScannerMode
import com.dranenix.authenticator.ui.qr.exportaccounts.ExportState
import com.dranenix.authenticator.ui.qr.exportaccounts.QrExportAccountsViewModel
import com.dranenix.authenticator.ui.security.promotion.screenshots.DontAllowScreenshotsPromotionFragment
import com.dranenix.authenticator.ui.settings.SettingsViewModel
import com.dranenix.authenticator.ui.settings.section.codes.CodesSectionViewModel
import com.dranenix.authenticator.ui.settings.section.transferaccounts.TransferAccountsSectionViewModel
import com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingSectionViewModel
import com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import app.push.request.PushRequestInfo

internal class ShowAction(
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
    // The receiver must be of the type the chosen branch casts to, or the cast throws. Every index
    // above 10, and any negative one, runs the troubleshooting branch.
    when (caseIndex) {
      0 -> (receiver as BackupActions).run { repromptLastPassPwm() }
      1 -> (receiver as TotpAccountDetailViewModel).apply {
        // Navigation needs both an account and its localId; if either is null, nothing happens.
        accountFlow.value?.localId?.let {
          navigator.navigateTo(
            directions = ActionToManualEntryDirections(
              entryId = it,
            ),
          )
        }
      }
      2 -> (receiver as ClsChallengeViewModel).run {
        val info = requestInfo
        // Missing coordinates leave loc null, so no map event is sent.
        val loc = if (info is PushRequestInfo) {
          val lat = info.location?.latitude
          val lng = info.location?.longitude
          if (lat != null && lng != null) LatLng(lat, lng) else null
        } else {
          null
        }
        if (loc != null) {
          // trySend does not suspend, and its result is not checked, so an event the channel
          // cannot take at that moment is dropped.
          locationEvents.trySend(
            LocationChallengeAction.OpenMaps(
              LatLng(loc.latitude, loc.longitude),
            ),
          )
        }
      }
      3 -> (receiver as LpaImportAccountsViewModel).navigator.navigateBack()
      4 -> (receiver as ManualEntryViewModel).run {
        savedStateHandle["dialog_state"] = null
        // Unlike TapAction case 5, which sets canSubmit to false, this marks the form as submitted
        // after closing the dialog.
        formProvider.submitted.value = true
      }
      5 -> (receiver as QrScannerViewModel).run {
        // Scanning is turned off before the mode becomes Idle. The scanSource gate on tracking
        // matches DismissAction case 5.
        setScanEnabled(false)
        scanSource?.let { tracker.track(QrScannerTracker.Event.CANT_SCAN_QR) }
        uiEvent.value = ScannerMode.Idle
      }
      6 -> (receiver as QrExportAccountsViewModel).run {
        // Loading is set first, so the UI shows progress before generateQrBitmaps runs. The
        // Job is not kept, and the work is cancelled with viewModelScope.
        accounts.value = ExportState.Loading
        viewModelScope.launch { generateQrBitmaps() }
      }
      7 -> (receiver as DontAllowScreenshotsPromotionFragment).also {
        // Block screen capture of the hosting activity's window.
        it.activity?.window?.setFlags(
          WindowManager.LayoutParams.FLAG_SECURE,
          WindowManager.LayoutParams.FLAG_SECURE,
        )
      }.viewModelDelegate.value?.also {
        // These steps run only when viewModelDelegate holds a value. The window flag above is set
        // either way, and is skipped only when the fragment has no activity or window.
        it.preferences.putBoolean("screenshotsAllowed", false)
        it.mitaLinRunner.run()
        it.navigator.navigateBack()
      }
      8 -> (receiver as SettingsViewModel).run {
        navigator.navigateBack(
          destinationId = R.id.fragmentSecurity,
          inclusive = true,
        )
      }
      9 -> (receiver as CodesSectionViewModel).run {
        navigator.navigateTo(
          NavDirection(R.id.actionToNextCodeSelector),
        )
      }
      10 -> (receiver as TransferAccountsSectionViewModel).run {
        navigator.navigateTo(
          NavDirection(R.id.actionToDebugDeviceHasUpdatedFragment),
        )
      }
      else -> (receiver as TroubleshootingSectionViewModel).apply {
        // Loading is written before the launch, in the same order as case 6, so observers see it
        // before loadDiagnosticLog starts.
        logsFlow.value = TroubleshootingState.Loading
        viewModelScope.launch { loadDiagnosticLog() }
      }
    }
  }
}
