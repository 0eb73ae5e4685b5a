package com.dranenix.authenticator.ui.pairing.manual

import account.add.AddAccountUseCase
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AddAccountAnalytics
import app.cloudsync.combine
import app.database.Folder
import app.database.Totp.HashAlgorithm
import app.database.TotpRepository
import app.folder.FolderCounter
import app.model.ClipboardHelper
import app.ui2.MessageStore
import app.ui2.Navigator
import com.dranenix.authenticator.R
import com.dranenix.authenticator.manager.TotpParser
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.dropdown.FieldValue

class ManualEntryViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val messenger: MessageStore,
    private val navigator: Navigator,
    private val accountRepository: AddAccountUseCase,
    private val totpRepository: TotpRepository,
    private val preferences: ClipboardHelper,
    private val folderRepository: FolderCounter,
    private val segment: AddAccountAnalytics,
    formProvider: ManualEntryForm
) : ViewModel() {

    private val form: ManualEntryForm = formProvider

    private val busy = MutableStateFlow(false)

    private val folders = MutableStateFlow<List<Folder>>(emptyList())
    /**
     * distinctUntilChanged drops re-emissions of an equal folder list, so identical updates do not
     * rebuild the state.
     */
    private val folderOptions = folders
        .map { names -> names.map { item -> FolderUiItem(item.id, item.name) }.toPersistentList() }
        .distinctUntilChanged()

    /**
     * These keys live in SavedStateHandle, so open dropdowns and dialogs survive process
     * recreation.
     */
    private val folderDropdownShowing = savedStateHandle.getStateFlow("folder_dropdown_showing", false)
    private val algorithmDropdownShowing = savedStateHandle.getStateFlow("algorithm_dropdown_showing", false)
    private val dialogState = savedStateHandle.getStateFlow<ManualAlnoMexState?>("dialog_state", null)

    private val algorithms = MutableStateFlow(HashAlgorithm.entries.toPersistentList())

    private val selectedFolderIndex = MutableStateFlow(-1)
    /**
     * -1 means no folder index is selected; any other value reports edit mode.
     */
    private val folderDropdownExpanded = selectedFolderIndex.map { it != -1 }.distinctUntilChanged()

    private val canSubmit = MutableStateFlow(true)

    /**
     * UNLIMITED capacity means trySend never fails for lack of room; events wait until collected,
     * and receiveAsFlow hands each one to a single collector.
     */
    private val eventChannel = Channel<ManualPairingAction>(Channel.UNLIMITED)
    val eventSender = eventChannel.receiveAsFlow()

    init {
        // Each field falls back to its default when the "form" bundle or its key is absent, so a
        // fresh screen and a partly saved one start the same way.
        val restored: Bundle? = savedStateHandle["form"]
        val issuerVar = if (restored != null) {
            val tmpIssuer = BundleCompat.getParcelable(restored, "issuer", FieldValue::class.java)
            tmpIssuer ?: FieldValue()
        } else FieldValue()
        formProvider.issuer.value = issuerVar

        val accountNameVar = if (restored != null) {
            val tmpAccountName = BundleCompat.getParcelable(restored, "account_name", FieldValue::class.java)
            tmpAccountName ?: FieldValue()
        } else FieldValue()
        formProvider.accountName.value = accountNameVar

        val secretKeyVar = if (restored != null) {
            val tmpSecretKey = BundleCompat.getParcelable(restored, "secret_key", FieldValue::class.java)
            tmpSecretKey ?: FieldValue()
        } else FieldValue()
        formProvider.secretKey.value = secretKeyVar

        // Bundle.getInt returns 0 for a missing key, so a restored bundle without "folder_id"
        // matches a fresh form.
        val folderId = if (restored != null) restored.getInt("folder_id") else 0
        formProvider.folderId.value = folderId

        val expanded = if (restored != null) restored.getBoolean("advanced_settings_expanded") else false
        formProvider.advancedExpanded.value = expanded

        val periodVar = if (restored != null) {
            BundleCompat.getParcelable(restored, "period", FieldValue::class.java)
                ?: FieldValue("30")
        } else FieldValue("30")
        formProvider.period.value = periodVar

        val digitsVar = if (restored != null) {
            BundleCompat.getParcelable(restored, "digits", FieldValue::class.java)
                ?: FieldValue("6")
        } else FieldValue("6")
        formProvider.digits.value = digitsVar

        val algorithmVar = if (restored != null) {
            val name = restored.getString("algorithm") ?: ""
            // valueOf throws for a missing or unknown name, so runCatching falls back to
            // DEFAULT_ALGORITHM rather than crashing on restore.
            runCatching { HashAlgorithm.valueOf(name) }.getOrElse { ManualEntryForm.DEFAULT_ALGORITHM }
        } else ManualEntryForm.DEFAULT_ALGORITHM
        formProvider.algorithm.value = algorithmVar

        // The form writes its own values into the saved bundle under "form".
        savedStateHandle.setSavedStateProvider("form", form)
    }

    /**
     * WhileSubscribed(5000) keeps the upstream flows running for 5 s after the last collector
     * leaves, so a brief resubscription does not restart them.
     */
    val state = combine(
        busy, // isEditModeLoading
        form.state, // FormState
        messenger.messages, // snackbarMessage
        folderOptions, // selectableFolders
        folderDropdownShowing, // isFolderDropdownOpened
        algorithms, // algorithmOptions
        algorithmDropdownShowing, // isAlgorithmDropdownOpened
        folderDropdownExpanded, // isInEditMode
        canSubmit,
        dialogState
    ) { isBusy, form, msg, folders, folderDropdown, algorithms, algorithmDropdown, folderExpanded, canSubmitFlag, dialog ->
        val selectedFolder = folders.find { it.folderId == form.folderId }
        // folder is null when form.folderId matches no option, for example the default 0 when no
        // folder has that id.
        ManualEntryState(
            isEditModeLoading = isBusy,
            snackbarMessage = msg,
            issuer = form.issuer,
            accountName = form.accountName,
            secretKey = form.secretKey,
            selectableFolders = folders,
            folder = selectedFolder,
            isFolderDropdownOpened = folderDropdown,
            period = form.period,
            digits = form.digits,
            algorithmOptions = algorithms,
            algorithm = form.algorithm,
            isAdvancedSettingsEnabled = form.advancedExpanded,
            isAlgorithmDropdownOpened = algorithmDropdown,
            isInEditMode = folderExpanded,
            canSubmit = canSubmitFlag,
            dialogState = dialog
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        initialValue = ManualEntryState()
    )

    private fun updateTotpAccount(entry: ManualEntryForm.EntryData, accountId: Int) {
        viewModelScope.launch {
            // Rebuilds a parse result from the form so the update path takes the same input as a
            // scanned code.
            val totp: TotpParser.TotpResult = TotpParser.TotpResult(
                accountName = entry.accountName,
                secretKey = entry.secretKey,
                issuer = entry.issuer,
                period = entry.period,
                digits = entry.digits,
                algorithm = entry.algorithm,
                pushSetupRequestToken = null,
            )

            when (val result: AddAccountUseCase.AddAccountResult = accountRepository.refreshAccount(totp, accountId, entry.folder)) {
                is AddAccountUseCase.AddAccountResult.AddAccountSuccess -> {
                    // Navigate back first, then emit Refresh for whoever still collects events;
                    // results other than success or error are ignored.
                    navigator.navigateBack(null, null)
                    eventChannel.trySend(ManualPairingAction.Refresh)
                }
                is AddAccountUseCase.AddAccountResult.AddAccountError -> {
                    messenger.addMessage(R.string.snackbar_error_generic)
                }
                else -> Unit
            }
        }
    }
}
