/*
 * Reads QR codes from picked images, deep links and backup containers, and routes each result to
 * single-account pairing or to backup import. Picker results arrive through onPickResult and are
 * scanned into text, which goes either to the pairing handler or to the container resolver.
 * handleImportResult maps the resolver's Container.Result to navigation to account selection or to
 * a dialog state. Screen state combines three sources: the pairing handler's dialog, the backup
 * handler's dialog and this class's own uiState. Picker requests go out through an event channel,
 * and chosen accounts wait in pendingImport until onImportAccountsConfirmed or
 * onImportAccountsCanceled.
 */
package com.dranenix.authenticator.ui.pairing

import pairing.account.EntryPoint
import pairing.account.QrAccountPairingHandler
import app.alert.ListCallbacks
import app.alert.QrFileImportActions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import pairing.backup.Container
import pairing.backup.ContainerResolver
import pairing.backup.DialogState
import pairing.backup.QrBackupImportHandler
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsToImportArgsHolder
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.excludeNotSelected
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.navigateToSelectAccounts
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import app.di.QrScannerAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui2.Navigator
import qrimage.QrCodeImageScanner
import java.util.UUID

class ReadQrFromFileViewModel(
    private val navigator: Navigator,
    val qrAccountPairingHandler: QrAccountPairingHandler,
    private val qrBackupImportHandler: QrBackupImportHandler,
    internal val imageScanner: QrCodeImageScanner,
    val qrFileDecoder: ContainerResolver,
    private val selectAccountsArgsHolder: SelectAccountsToImportArgsHolder
) : ViewModel(qrAccountPairingHandler), QrFileImportActions, ListCallbacks {

    /**
     * Content of a loaded container, held from navigating to account selection until the user
     * confirms or cancels; both paths clear it.
     */
    var pendingImport: Container.Content? = null

    /**
     * This class's own dialog state, where null means no dialog. The multi-import failure paths
     * set it only while it is still null, so a dialog already showing stays.
     */
    internal val uiState: MutableStateFlow<ImportUiState?> =
        MutableStateFlow(null)

    val pairingHandler = qrAccountPairingHandler

    val self = this

    /**
     * Random key for this instance, passed to the select-accounts navigation and used by
     * ResultListenerRegistrar as the fragment result key, which ties that screen's answer to this
     * view model.
     */
    val sessionId: String = UUID.randomUUID().toString()

    /**
     * Merges the three dialog sources into one screen state and shows all nulls until the first
     * combination. Upstream collection stops 5 seconds after the last subscriber leaves, so a
     * short gap such as a configuration change does not restart it.
     */
    val state: StateFlow<ReadQrFromFileState> = combine(
        qrAccountPairingHandler.uiStateFlow,
        qrBackupImportHandler.state,
        uiState
    ) { accountPairingState, importState, uiState ->
        ReadQrFromFileState(
            accountPairingDialogState = accountPairingState.dialogState,
            backupImportDialogState = importState.dialogState,
            dialogState = uiState
        )
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = ReadQrFromFileState(
                accountPairingDialogState = null,
                backupImportDialogState = null,
                dialogState = null
            )
        )

    /**
     * UNLIMITED capacity lets trySend succeed without waiting, so requests sent while nothing
     * collects stay buffered until the screen collects; receiveAsFlow hands each request to one
     * collector only.
     */
    val events = Channel<ImageSelectorRequest>(Channel.UNLIMITED)
    val eventFlow: Flow<ImageSelectorRequest> = events.receiveAsFlow()

    /**
     * Opens a container from containerPassword while Loading is shown. If retryFromDeepLink is set
     * and the container still needs images, the decoder is reset and the QR scanner opens with the
     * same text as its initial export URL; every other result is handled as a single import.
     */
    suspend fun handleMultiImportQrCode(containerPassword: String, retryFromDeepLink:Boolean) {
        if (!qrBackupImportHandler.checkIfCanImportAccountsAndAlertUser()) return
        uiState.value = ImportUiState.Loading
        val result = try {
            qrFileDecoder.openContainer(containerPassword)
        } catch (x: Throwable) {
            uiState.value = null
            throw x
        }
        uiState.value = null
        if(retryFromDeepLink && result is Container.Result.NeedMoreImages){
            qrFileDecoder.reset()
            navigator.navigateTo(
                QrScannerAction (
                    source = QrScannerTracker.Source.DEEP_LINK,
                    initialQrExportUrl = containerPassword
                )
            )
        }else{
            handleImportResult(result, isMultiImport = false)
        }
    }

    /** A backup link opened in the app (lpaauth-migration and the like) is read as a scanned code. */
    suspend fun handleDeepLink(uri: android.net.Uri) = HandleDeepLinkUriCoroutine.invoke(this, uri)

    /** An otpauth link opened in the app starts account pairing. */
    suspend fun handleIntent(intent: android.content.Intent?) = HandleDeepLinkIntentCoroutine.invoke(this, intent)

    /**
     * Also drops what the decoder has read so far, whereas onSelectMoreImage only closes the
     * dialog and leaves the decoder as it is.
     */
    override fun onCancelQrImport() {
        qrFileDecoder.reset()
        uiState.value = null
    }

    override fun onSelectMoreImage() {
        uiState.value = null
    }

    /** The multi-image import failed: its dialog closes and the images stay to be picked again. */
    override fun dismissMultipleQrImportFailedDialog() {
        uiState.value = null
    }

    /** The screen's "read QR from image": the picker opens for one image or several. */
    fun launchFilePicker() {
        events.trySend(ImageSelectorRequest.OpenMultipleImageSelector)
    }

    /** The select step was left: nothing pending stays, and the decoder starts over. */
    fun onImportAccountsCanceled() {
        pendingImport = null
        qrFileDecoder.reset()
    }

    fun onSelectMoreImages() {
        uiState.value = null
        events.trySend(ImageSelectorRequest.OpenMultipleImageSelector)
    }

    /**
     * Each dialog callback here closes the backup handler's dialog; onCopy and onItem also reset
     * the decoder, and onGo opens the single-image picker for another try.
     */
    override fun onCopy() {
        qrBackupImportHandler.resetDialogState()
        qrFileDecoder.reset()
    }

    override fun onBack() {
        qrBackupImportHandler.resetDialogState()
    }

    override fun onGo() {
        qrBackupImportHandler.resetDialogState()
        events.trySend(ImageSelectorRequest.OpenImageSelector)
    }

    override fun onRefresh() {
        qrBackupImportHandler.resetDialogState()
    }

    override fun onEdit() {
        qrBackupImportHandler.resetDialogState()
    }

    override fun onItem() {
        qrBackupImportHandler.resetDialogState()
        qrFileDecoder.reset()
    }

    /**
     * Same Loading handling as handleMultiImportQrCode, but there is no import permission check first.
     */
    override fun onSelect(containerPassword: String) {
        qrBackupImportHandler.resetDialogState()
        viewModelScope.launch {
            uiState.value = ImportUiState.Loading
            val result = try {
                qrFileDecoder.resolveName(containerPassword)
            } catch (x: Throwable) {
                uiState.value = null
                throw x
            }
            uiState.value = null
            handleImportResult(result, isMultiImport = false)
        }
    }

    /**
     * Shows the password dialog again for the decoder's current container, and does nothing when
     * the decoder holds no container.
     */
    override fun onDelete() {
        val importOption =
            qrFileDecoder.container?.importOption ?: return
        qrBackupImportHandler.showPasswordDialog(importOption)
    }

    /**
     * Maps a container result to the next step. Both Loaded kinds reset the decoder, store the
     * content in pendingImport and open account selection, listing unsupported accounts only for
     * LoadedWithUnsupported. Failures become a backup-handler dialog for a single import, or
     * MultiQrImportFailed in uiState for a multi import. Ignored changes nothing.
     */
    fun handleImportResult(result: Container.Result, isMultiImport: Boolean) {
        when (result) {
            Container.Result.Ignored -> {}
            is Container.Result.Loaded -> {
                qrFileDecoder.reset()
                result.content.let {
                    pendingImport = it
                    navigateToSelectAccounts(
                        navigator = navigator,
                        sessionId = sessionId,
                        selectAccountsArgsHolder = selectAccountsArgsHolder,
                        source = it.sourceType,
                        accounts = it.accounts,
                        unsupportedAccounts = emptyList()
                    )
                }
            }
            is Container.Result.LoadedWithUnsupported ->{
                qrFileDecoder.reset()
                result.content.let {
                    pendingImport = it
                    navigateToSelectAccounts(
                        navigator = navigator,
                        sessionId = sessionId,
                        selectAccountsArgsHolder = selectAccountsArgsHolder,
                        source = it.sourceType,
                        accounts = it.accounts,
                        unsupportedAccounts = result.unsupported
                    )
                }
            }

            is Container.Result.OnlyUnsupportedAccounts -> {
                qrFileDecoder.reset()
                qrBackupImportHandler.dialogState.value =
                    DialogState.OnlyUnsupportedAccountsInBackupError
            }

            is Container.Result.NeedsPassword -> {
                // The decoder is not reset here, so its container is kept for the password step;
                // without a container the result is dropped.
                val importOption =
                    qrFileDecoder.container?.importOption ?: return
                qrBackupImportHandler.showPasswordDialog(importOption)
            }

            is Container.Result.DecryptionFailed -> {
                // Unlike the Error and Failed branches, DecryptionFailed also leaves the decoder
                // state as it is.
                qrBackupImportHandler.dialogState.value = DialogState.DecryptionFailed
            }

            is Container.Result.NeedMoreImages -> {
                // In a multi import, missing images mean the picked set was incomplete, so the
                // import fails. For a single image the user is asked for more, and the decoder
                // keeps what it has read.
                if (isMultiImport) {
                    qrFileDecoder.reset()
                    uiState.compareAndSet(
                        null,
                        ImportUiState.MultiQrImportFailed(false)
                    )
                } else {
                    uiState.value = ImportUiState.NeedMoreImageToImport
                }
            }
            is Container.Result.Error -> {
                // Only PARSING_ERROR is flagged as internal, so any other reason gives
                // MultiQrImportFailed(false). A single import shows the same ImportFailed dialog
                // either way.
                val isInternalError =
                    result.reason == Container.Result.Error.Reason.PARSING_ERROR
                qrFileDecoder.reset()
                if (isMultiImport) {
                    uiState.compareAndSet(
                        null,
                        ImportUiState.MultiQrImportFailed(isInternalError)
                    )
                } else {
                    qrBackupImportHandler.dialogState.value = DialogState.ImportFailed
                }
            }
            is Container.Result.Failed -> {
                qrFileDecoder.reset()
                if (isMultiImport) {
                    uiState.compareAndSet(
                        null,
                        ImportUiState.MultiQrImportFailed(false)
                    )
                } else {
                    qrBackupImportHandler.dialogState.value = DialogState.ImportFailed
                }
            }
        }
    }

    /**
     * Choosing nothing resets the decoder and drops any images read before; a single URI is
     * scanned here, and several go to HandleMultiQrImportFilesCoroutine.
     */
    fun onPickResult(result: PickResult) {
        when (result) {
            is PickResult.NotSelectedFile -> {
                qrFileDecoder.reset()
            }
            is PickResult.SingleFileSelected -> {
                viewModelScope.launch { handleQrCodeFile(result.uri) }
            }
            is PickResult.MultipleFileSelected -> {
                viewModelScope.launch { HandleMultiQrImportFilesCoroutine(this, this@ReadQrFromFileViewModel, result.uris) }
            }
        }
    }

    /**
     * One image: a backup code goes to its container, any other code to single-account pairing.
     */
    private suspend fun handleQrCodeFile(uri: android.net.Uri) {
        uiState.value = ImportUiState.Loading
        // The finally block clears Loading whether or not scanning throws. Only the first code
        // found is used; if no code is found, text is null and is still passed to handlesName and,
        // if that returns false, to the pairing handler.
        val text = try {
            imageScanner.analyzeImage(uri).firstOrNull()?.rawValue
        } finally {
            uiState.value = null
        }
        if (qrFileDecoder.handlesName(text)) {
            handleImportResult(qrFileDecoder.openContainer(text), isMultiImport = false)
        } else {
            pairingHandler.handleQrText(text, false)
        }
    }

    /**
     * Removes the accounts the user unchecked, by id, and imports the rest. pendingImport is
     * cleared before the launch, so a second confirm finds nothing to import. DEEP_LINK maps to
     * its own entry point and every other source maps to QR_SCAN. Nothing happens when no import
     * is pending.
     */
    fun onImportAccountsConfirmed(source: QrScannerTracker.Source, notSelectedAccountIds: Set<Int>) {
        pendingImport?.let {
            val finalContent = it.excludeNotSelected(notSelectedAccountIds)
            pendingImport = null
            viewModelScope.launch {
                val entryPoint = when (source) {
                    QrScannerTracker.Source.DEEP_LINK -> EntryPoint.DEEP_LINK
                    else -> EntryPoint.QR_SCAN
                }
                qrBackupImportHandler.process(finalContent, entryPoint)
            }
        }
    }
}
