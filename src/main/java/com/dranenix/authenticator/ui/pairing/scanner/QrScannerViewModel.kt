/*
 * Turns scanned QR text into either a single-account pairing or a multi-part backup import, and
 * drives the scanner screen's dialogs, progress and messages. onAccountScanned routes each scan:
 * text the container resolver does not handle goes to the pairing handler or an
 * unrecognizable-code event, and container text either opens or extends the container or only
 * posts a part-scanned message. handleEvent maps each Container.Result to a progress state, a
 * dialog state on the backup handler, or navigation to the select-accounts step, whose answer
 * comes back through onKeepImportCloseCamera. Scanning is switched off when a dialog or async step
 * starts and back on by the dialog callbacks, and the screen reads one combined state flow.
 */
package com.dranenix.authenticator.ui.pairing.scanner

import com.dranenix.authenticator.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import pairing.backup.Container
import pairing.backup.ContainerResolver
import pairing.backup.DialogState
import pairing.backup.QrImportBatch
import pairing.backup.QrBackupImportHandler
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsAction
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.excludeNotSelected
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsToImportArgsHolder
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.navigateToSelectAccounts
import app.alert.DialogCallbacks
import app.alert.ListCallbacks
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pairing.account.EntryPoint
import pairing.account.QrAccountPairingHandler
import app.ui2.Message
import app.ui2.MessageStore
import app.ui2.Navigator
import com.dranenix.authenticator.ui.help.HelpSheetTracker
import util.FlowHelpers

/**
 * Besides its own actions, it answers the pairing and backup-import dialogs through
 * DialogCallbacks and ListCallbacks, and most of those answers end by re-enabling scanning.
 */
class QrScannerViewModel(
    val tracker: QrScannerTracker,
    private val navigator: Navigator,
    private val scanHandler: ContainerResolver,
    private val resources: MessageStore,
    private val qrAccountPairingHandler: QrAccountPairingHandler,
    private val qrBackupImportHandler: QrBackupImportHandler,
    private val selectAccountsToImportArgsHolder: SelectAccountsToImportArgsHolder,
) : ViewModel(qrAccountPairingHandler), DialogCallbacks, ListCallbacks {
  /**
   * When null, tracking calls are skipped; DEEP_LINK picks the deep-link entry point for the
   * import, and any other value picks QR_SCAN.
   */
  var scanSource: QrScannerTracker.Source? = null
  /**
   * Gate checked first in onAccountScanned; while false, every scan is dropped. It is also the
   * first field of the screen state.
   */
  private val isEnabled = MutableStateFlow(true)
  /**
   * Separate from isEnabled: it only mutes the part-scanned message in updateImportStatus, and is
   * false for 3 seconds after each newly added part.
   */
  private var scanEnabled = true
  /**
   * Backup content held between opening the select-accounts step and its answer; cleared when
   * consumed or cancelled, so a repeated answer does nothing.
   */
  private var pendingImport: Container.Content? = null
  /**
   * The 3-second timer that turns scanEnabled back on; cancelled before a new one starts, so only
   * the latest part restarts the window.
   */
  private var importJob: Job? = null
  private val importScanState = MutableStateFlow<ImportProgressState>(ImportProgressState.NotInProgress)
  /**
   * Null means no scanner-level dialog or loading; clearError resets it to null.
   */
  private val uiEvent = MutableStateFlow<ChallengeEvent?>(null)

  /**
   * The six sources stay collected for 5 seconds after the last subscriber leaves, so a short stop
   * does not restart them; until the first combined value, ScannerUiState() is shown.
   */
  val state =
      FlowHelpers.combine(
          flow1 = isEnabled,
          flow2 = uiEvent,
          flow3 = qrAccountPairingHandler.uiStateFlow,
          flow4 = qrBackupImportHandler.state,
          flow5 = resources.messages,
          flow6 = importScanState,
      ) { enabled, event, pairingState, importState, message, scanState ->
        ScannerUiState(enabled, event, pairingState.dialog, importState.dialog, message, scanState)
      }
          .stateIn(
              scope = viewModelScope,
              started = SharingStarted.WhileSubscribed(5_000),
              initialValue = ScannerUiState(),
          )

  // A pairing dialog that ends the scan's account (already there, failed, wrong authenticator)
  // resumes scanning when dismissed.
  override fun dismissAccountAlreadyExistsDialog() {
    qrAccountPairingHandler.dismissAccountAlreadyExistsDialog()
    setScanEnabled(true)
  }

  override fun onAddTotpAccountAsNew(newIssuer: String, newAccountName: String) {
    qrAccountPairingHandler.onAddTotpAccountAsNew(newIssuer, newAccountName)
  }

  /** Opens the help sheet; tracked only when the scanner knows its source. */
  fun showHelp() {
    scanSource?.let { tracker.track(QrScannerTracker.Event.HELP_SHEET) }
    navigator.navigateTo(ActionQrScannerFragmentToHelpBottomSheetDialog(source = HelpSheetTracker.Source.QR_SCAN))
  }

  fun onBackClicked() {
    // Pending items mean part of a multi-part import is collected, so leaving would lose it and
    // the user is asked first.
    val pendingActionItems = scanHandler.container?.batch?.pendingItems.orEmpty()
    if (pendingActionItems.isNotEmpty()) {
      // Multiple QR code handling in progress, ask the user to confirm if they want to stop the process
      setScanEnabled(false)
      uiEvent.value = ChallengeEvent.StopMultipleQrImport
    } else {
      scanSource?.let { tracker.track(QrScannerTracker.Action.BACK) }
      clearError()
      navigator.navigateBack(R.id.qrScannerFragment, true)
    }
  }

  override fun onBack() {
    // The dialog closes and scanning resumes with the collected parts kept, unlike onCopy, which
    // also drops them.
    qrBackupImportHandler.resetDialogState()
    setScanEnabled(true)
  }

  override fun dismissAccountAdditionFailedDialog() {
    qrAccountPairingHandler.dismissAccountAdditionFailedDialog()
    setScanEnabled(true)
  }

  override fun onAddTotpAccountFromConfirmation() {
    qrAccountPairingHandler.onAddTotpAccountFromConfirmation()
  }

  override fun onEdit() {
    qrBackupImportHandler.resetDialogState()
    setScanEnabled(true)
  }

  override fun onCopy() {
    qrBackupImportHandler.resetDialogState()
    resetScan()
    setScanEnabled(true)
  }

  override fun onDelete() {
    // A container that still has an import option gets the password dialog again; without one
    // there is nothing to retry.
    val importOption = scanHandler.container?.importOption

    if (importOption == null) {
      // Reset the scanner to avoid a dead end
      onCopy()
    } else {
      qrBackupImportHandler.showPasswordDialog(importOption)
    }
  }

  override fun onReplaceTotpAccount() {
    qrAccountPairingHandler.onReplaceTotpAccount()
  }

  override fun onGo() {
    qrBackupImportHandler.resetDialogState()
    setScanEnabled(true)
  }

  override fun onItem() {
    qrBackupImportHandler.resetDialogState()
    resetScan()
    setScanEnabled(true)
  }

  override fun onSelect(password: String) {
    qrBackupImportHandler.resetDialogState()

    viewModelScope.launch {
      // Loading is set before the suspending call so the screen shows progress; the finally clears
      // it even if resolveName throws, and then handleEvent is not reached.
      uiEvent.value = ChallengeEvent.Loading
      val event =
          try {
            scanHandler.resolveName(password)
          } finally {
            clearError()
          }
      handleEvent(event)
    }
  }

  override fun showAddAsNewDialog() {
    qrAccountPairingHandler.showAddAsNewDialog()
  }

  override fun dismissAddAsNewDialog() {
    qrAccountPairingHandler.dismissAddAsNewDialog()
  }

  override fun dismissWrongAuthenticatorUsedDialog() {
    qrAccountPairingHandler.dismissWrongAuthenticatorUsedDialog()
    setScanEnabled(true)
  }

  override fun onRefresh() {
    qrBackupImportHandler.resetDialogState()
    navigator.navigateBack(null, null)
  }

  override fun onReportProblem() {
    qrAccountPairingHandler.onReportProblem()
  }

  fun onAccountScanned(scannedData: String, force: Boolean) {
    // Every dialog path turns this off first, so a camera still aimed at a code cannot start a
    // second flow.
    if (!isEnabled.value) {
      // Ignore scans while scanning is disabled
      return
    }

    // Only for a scan that is not forced and comes while no batch is pending: non-container text
    // goes to the pairing handler, and scanning stays off until a pairing dialog callback turns it
    // back on. With force or a pending batch, the same text reaches the CodeUnrecognizable branch
    // instead.
    if (force.not() && scanHandler.container?.batch?.pendingItems.isNullOrEmpty()) {
      val isDataValid = scanHandler.handlesName(scannedData)

      if (!isDataValid) {
        setScanEnabled(false)
        viewModelScope.launch { qrAccountPairingHandler.handleQrText(scannedData, true) }
        return
      }
    }

    if (scanHandler.handlesName(scannedData)) {
      // Matching by url tells whether this exact part is already in the batch.
      val item = scanHandler.container?.batch?.pendingItems.orEmpty().find { it.url == scannedData }
      // A new part, or no container yet, goes to openContainer; the NeedMoreImages result then
      // turns scanning back on.
      if (scanHandler.container == null || item == null) {
        setScanEnabled(false)
        viewModelScope.launch { handleEvent(scanHandler.openContainer(scannedData)) }
      } else {
        updateImportStatus(item = item, container = scanHandler.container ?: return)
      }
    } else {
      setScanEnabled(false)
      uiEvent.value = ChallengeEvent.CodeUnrecognizable
    }
  }

  private fun updateImportStatus(item: QrImportBatch.ImportDataWrapper, container: Container) {
    // Position is zero-based, so with 3 expected parts, position 1 shows as part 2 of 3.
    val itemCount = container.batch.expectedCount
    val currentItemIndex = item.data.getPosition()

    // For 3 seconds after a part is added, re-reading that same part posts no message.
    if (scanEnabled) {
      // Log the message visually to indicate the QR has been scanned
      // 2321 is the id of the import scan status message
      resources.pendingMessages.update {
        it + Message(resources.context.getString(R.string.scanner_part_scanned, currentItemIndex + 1, itemCount), null, 2321L)
      }
    }
  }

  private suspend fun handleEvent(event: Container.Result) {
    when (event) {
      // A part joined the batch and more are missing: the progress shows which parts are in,
      // and scanning goes on.
      is Container.Result.NeedMoreImages -> {
        // scanEnabled goes off at once, and the launched job turns it back on after 3 seconds.
        scanEnabled = false
        importJob?.cancel()
        importJob =
            viewModelScope.launch {
              delay(3.seconds)
              scanEnabled = true
            }

        // Removes the part-scanned message, since the progress now shows the parts.
        resources.removeMessage(2321L)
        val batch = scanHandler.container?.batch ?: return
        // Each part's position indexes a list of expectedCount entries; for example 3 expected
        // with positions 0 and 2 pending gives [true, false, true].
        val items = MutableList(batch.expectedCount) { false }
        batch.pendingItems.forEach { items[it.data.getPosition()] = true }
        importScanState.value = ImportProgressState.InProgress(items.toList())
        setScanEnabled(true)
      }

      is Container.Result.OnlyUnsupportedAccounts -> {
        // Reset container before dialog
        resetScan()
        qrBackupImportHandler.dialogState.value = DialogState.OnlyUnsupportedAccountsInBackupError
      }

      is Container.Result.DecryptionFailed -> {
        // Unlike Error and Failed, the container is not reset here, so its import option is still
        // there for another password.
        qrBackupImportHandler.dialogState.value = DialogState.DecryptionFailed
      }

      is Container.Result.Error, is Container.Result.Failed -> {
        resetScan()
        qrBackupImportHandler.dialogState.value = DialogState.ImportFailed
      }

      is Container.Result.Loaded -> importAccounts(event.content, emptyList())

      is Container.Result.LoadedWithUnsupported -> importAccounts(event.content, event.unsupported)

      is Container.Result.NeedsPassword -> {
        // Shows the password dialog from the container's import option, or resets the scan when
        // there is none.
        importSelectedOrReset()
      }

      is Container.Result.Ignored -> Unit
    }
  }

  fun onImportAccountsConfirmed(notSelectedAccountIds: Set<Int>) {
    // pendingImport is set to null before the launch, so a second confirmation finds nothing to
    // import.
    pendingImport
        ?.excludeNotSelected(notSelectedAccountIds)
        ?.also { pending ->
          pendingImport = null
          viewModelScope.launch {
            val entryPoint =
                when (scanSource) {
                  QrScannerTracker.Source.DEEP_LINK -> EntryPoint.DEEP_LINK
                  else -> EntryPoint.QR_SCAN
                }
            qrBackupImportHandler.process(pending, entryPoint)
          }
        }
  }

  /** The select step answered: the chosen accounts are imported, a cancel drops the scanned backup. */
  fun onKeepImportCloseCamera(action: SelectAccountsAction) {
    when (action) {
      // An empty set excludes no account.
      SelectAccountsAction.ImportAll -> onImportAccountsConfirmed(emptySet())
      is SelectAccountsAction.ContainsNotSelectedAccounts -> onImportAccountsConfirmed(action.notSelectedAccountIds)
      SelectAccountsAction.UserCanceled -> {
        // The scanned backup is dropped, and scanning resumes.
        pendingImport = null
        setScanEnabled(true)
      }
    }
  }

  private suspend fun importAccounts(
    pending: Container.Content,
    unsupported: List<app.backup4.NotSupportedBackupableAccount>,
  ) {
    // Order matters: resetScanStatus shows all parts scanned and waits 300 ms, and only then does
    // resetScan clear the progress to NotInProgress.
    resetScanStatus()
    resetScan()

    // Persist the pending import before presenting the user with the select accounts screen
    pendingImport = pending

    navigateToSelectAccounts(
      navigator = navigator,
      sessionId = "key_scan_import_confirm",
      selectAccountsArgsHolder = selectAccountsToImportArgsHolder,
      source = pending.sourceType,
      accounts = pending.accounts,
      unsupportedAccounts = unsupported,
    )
  }

  private suspend fun importSelectedOrReset() {
    resetScanStatus()

    val importOption = scanHandler.container?.importOption
    if (importOption == null) {
      resetScan()
    } else {
      qrBackupImportHandler.showPasswordDialog(importOption)
    }
  }

  /**
   * An in-progress state becomes AllScanned with the same progress list; the other states stay as
   * they are.
   */
  suspend fun resetScanStatus() {
    resources.removeMessage(2321L)
    importScanState.update {
      when (it) {
        is ImportProgressState.InProgress -> ImportProgressState.AllScanned(it.progress)
        is ImportProgressState.AllScanned -> it
        is ImportProgressState.NotInProgress -> it
      }
    }
    // The pause only happens when a progress display exists, so the completed state stays visible
    // briefly; otherwise it returns at once.
    if (importScanState.value is ImportProgressState.AllScanned) {
      delay(300)
    }
  }

  override fun dismissConfirmationDialog() {
    // Unlike the other pairing dismissals, this closes the scanner instead of resuming scanning.
    qrAccountPairingHandler.dismissConfirmationDialog()
    scanSource?.let { tracker.track(QrScannerTracker.Action.CANCEL) }
    navigator.navigateBack(R.id.qrScannerFragment, true)
  }

  /** The can't-scan hint; scanning pauses while it shows. */
  fun showCantScanQrCodeHintDialog() {
    setScanEnabled(false)
    uiEvent.value = ChallengeEvent.QrCodeHint
  }

  /** An unrecognized code's dialog closed: scanning resumes. */
  fun dismissCodeUnrecognizableDialog() {
    clearError()
    setScanEnabled(true)
  }

  /** The hint closed, or the stop-import question answered "continue": scanning resumes too. */
  fun dismissCantScanQrCodeHintDialog() = dismissCodeUnrecognizableDialog()

  fun dismissStopMultipleQrImportDialog() = dismissCodeUnrecognizableDialog()

  /** The multi-part import is stopped: the parts scanned so far are dropped and the scanner closes. */
  fun clearMultiQrContainerAndNavigateBack() {
    // The dialog event is cleared first, then the container and progress, so nothing stale is left
    // when the scanner closes.
    clearError()
    resetScan()
    navigator.navigateBack(R.id.qrScannerFragment, true)
  }

  /** Close and system back: the same request (onBackClicked). */
  fun navigateBack() = onBackClicked()

  /** A message the screen has shown is dropped. */
  fun onMessageDismissed(message: Message) = resources.removeMessage(message.id)

  private fun clearError() {
    uiEvent.value = null
  }

  private fun resetScan() {
    // The collected parts are dropped along with the progress, so the next container scan starts a
    // new batch.
    scanHandler.reset()
    importScanState.value = ImportProgressState.NotInProgress
  }

  private fun setScanEnabled(isEnabled: Boolean) {
    // this. is needed because the parameter has the same name as the field.
    this.isEnabled.value = isEnabled
  }
}
