/*
 * Holds the export screen state. localId chooses single-account or all-accounts mode, and accounts
 * holds the dialog state. The two are combined into one StateFlow that the fragment collects.
 * Generating sets Loading first. buildExportType then returns either MultipleAccounts, from the
 * compressed migration URIs, or SingleAccount, from one otpauth URL plus the repository's flag for
 * that id. A failed compression throws instead of returning a result.
 */
package com.dranenix.authenticator.ui.qr.exportaccounts

import account.AccountTypeResponseFromCursorExtractor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranenix.authenticator.ui.qr.exportscan.QrExportScanFragment
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui2.Navigator
import app.backup.QrExportProcessor
import app.backup.QrExportProcessor.CompressResult
import app.database.TotpRepository

@HiltViewModel
class QrExportAccountsViewModel @Inject constructor(
  private val compressor: QrExportProcessor,
  private val totpRepository: TotpRepository,
  internal val navigator: Navigator,
  internal val dispatcher: AccountTypeResponseFromCursorExtractor
) : ViewModel() {
  /**
   * Null means no dialog is shown; dismissDialog resets it to null.
   */
  val accounts: MutableStateFlow<ExportState?> = MutableStateFlow(null)
  /**
   * Starts at -1, the all-accounts value, until the fragment's compareAndSet stores a passed id.
   */
  val localId: MutableStateFlow<Int?> = MutableStateFlow(-1)

  /**
   * Example: localId 5 with accounts null gives isInSingleAccountMode true and dialogState null.
   * With localId -1, the mode is false.
   */
  val state: StateFlow<QrExportAccountsState> = localId.combine(
    accounts
  ) { id, loadState ->
    QrExportAccountsState(
      isInSingleAccountMode = id != -1,
      dialogState = loadState
    )
  }.stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(5000),
    initialValue = QrExportAccountsState()
  )

  fun navigateBack() {
    navigator.navigateBack(null, null)
  }

  fun dismissDialog() {
    accounts.value = null
  }

  fun generateQrCodeAndShowQrCode() {
    viewModelScope.launch {
      // Set before any export work so the screen shows progress while the suspend calls run.
      accounts.value = ExportState.Loading
      // Clears the state and navigates, or shows the failure dialog when the export fails.
      generateQrCode()
    }
  }

  // -1 exports every account, any other id exports that single account
  suspend fun buildExportType() = when (
    localId.value!!) {
    -1 -> when (
      val result = compressor.exportMigrationUris()) {
      is CompressResult.CompressFailed -> error("compress failed")
      is CompressResult.Success ->
        QrExportScanFragment.ExportType.MultipleAccounts(result.urls)
    }

    else -> QrExportScanFragment.ExportType.SingleAccount(
      compressor.buildOtpAuthUrl(localId.value!!),
      totpRepository.isClsAccount(localId.value!!)!!
    )
  }
}
