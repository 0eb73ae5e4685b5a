/*
 * Drives a screen for entering a TOTP account by hand, either as a new account or as an edit of a
 * stored one. The init block restores the form fields from a saved Bundle and then registers the
 * form to write that Bundle again. Form state, messages, folders and the dropdown and dialog flags
 * kept in SavedStateHandle are merged into one ManualEntryState flow. UI callbacks write to the
 * form's fields or to SavedStateHandle keys, and those writes reach the UI through state. onSave
 * validates the form and then updates or adds the account in viewModelScope.
 */
package com.dranenix.authenticator.ui.pairing.manual

import account.add.AddAccountUseCase
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AddAccountAnalytics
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import android.os.Build
import app.ui2.Message
import kotlinx.collections.immutable.ImmutableList
import ui.dropdown.FieldValue
import ui.dropdown.updateValue

/**
 * formProvider and form are the same object: init writes through formProvider, and the other
 * members read through form.
 */
class ManualEntryViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val messenger: MessageStore,
    internal val navigator: Navigator,
    internal val accountRepository: AddAccountUseCase,
    internal val totpRepository: TotpRepository,
    internal val preferences: ClipboardHelper,
    internal val folderRepository: FolderCounter,
    private val segment: AddAccountAnalytics,
    internal val formProvider: ManualEntryForm
) : ViewModel() {

    private val form: ManualEntryForm = formProvider

    /**
     * Starts false and feeds isEditModeLoading in state.
     */
    internal val busy = MutableStateFlow(false)

    internal val folders = MutableStateFlow<List<Folder>>(emptyList())
    /**
     * Maps each Folder to a FolderUiItem with its id and name; distinctUntilChanged drops a new
     * mapped list that equals the previous one.
     */
    private val folderOptions = folders
        .map { names -> names.map { item -> FolderUiItem(item.id, item.name) }.toPersistentList() }
        .distinctUntilChanged()

    /**
     * These three flags live in SavedStateHandle, so they survive process death; the setters below
     * must write exactly these key strings.
     */
    private val folderDropdownShowing = savedStateHandle.getStateFlow("folder_dropdown_showing", false)
    private val algorithmDropdownShowing = savedStateHandle.getStateFlow("algorithm_dropdown_showing", false)
    private val dialogState = savedStateHandle.getStateFlow<ManualAlnoMexState?>("dialog_state", null)

    /**
     * Holds every HashAlgorithm entry in declaration order and is never reassigned.
     */
    private val algorithms = MutableStateFlow(HashAlgorithm.entries.toPersistentList())

    /**
     * -1 means no account is edited; any other value reports edit mode.
     */
    private val folderDropdownExpanded = form.editedAccountId.map { it != -1 }.distinctUntilChanged()

    /**
     * Only showSecretKey changes this value, and it is not saved, so a newly created ViewModel
     * hides the secret again.
     */
    private val isSecretKeyHidden = MutableStateFlow(true)

    /**
     * Unlimited capacity means trySend never fails for a full buffer; receiveAsFlow hands each
     * action to a single collector.
     */
    private val eventChannel = Channel<ManualPairingAction>(Channel.UNLIMITED)
    internal val eventSender = eventChannel.receiveAsFlow()

    init {
        // Null on the first open; otherwise this is the Bundle the form wrote through its
        // saved-state provider.
        val restored: Bundle? = savedStateHandle["form"]
        val issuerVar = if (restored != null) {
            // A missing key yields null, which becomes an empty FieldValue; the same pattern
            // repeats for account name and secret.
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

        // getInt gives 0 for a missing key, which matches the fresh-form default.
        val folderId = if (restored != null) restored.getInt("folder_id") else 0
        formProvider.folderId.value = folderId

        val expanded = if (restored != null) restored.getBoolean("advanced_settings_expanded") else false
        formProvider.isAdvancedSettingsEnabled.value = expanded

        // A restored Bundle without "period" still gets "30", just like a fresh form; digits falls
        // back to "6" the same way.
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
            // A missing name becomes "", and valueOf throws on it or on any unknown name;
            // runCatching turns that failure into DEFAULT_ALGORITHM.
            runCatching { HashAlgorithm.valueOf(name) }.getOrElse { ManualEntryForm.DEFAULT_ALGORITHM }
        } else ManualEntryForm.DEFAULT_ALGORITHM
        formProvider.algorithm.value = algorithmVar

        // The form writes its own values into the saved bundle under "form".
        savedStateHandle.setSavedStateProvider("form", form)
    }

    /**
     * The vararg combine gives the lambda an Array<Any?>, so the casts below rely on the flows
     * staying in exactly this order (indexes 0 to 9).
     */
    @Suppress("UNCHECKED_CAST")
    val state = combine(
        busy, // isEditModeLoading
        form.state, // FormState
        messenger.messages, // snackbarMessage
        folderOptions, // selectableFolders
        folderDropdownShowing, // isFolderDropdownOpened
        algorithms, // algorithmOptions
        algorithmDropdownShowing, // isAlgorithmDropdownOpened
        folderDropdownExpanded, // isInEditMode
        isSecretKeyHidden,
        dialogState
    ) { values ->
        val isBusy = values[0] as Boolean
        // This local shadows the form field within the lambda.
        val form = values[1] as ManualEntryForm.FormState
        val msg = values[2] as Message?
        val folders = values[3] as ImmutableList<FolderUiItem>
        val folderDropdown = values[4] as Boolean
        val algorithms = values[5] as ImmutableList<HashAlgorithm>
        val algorithmDropdown = values[6] as Boolean
        // Index 7 is the edit-mode flag derived from editedAccountId.
        val folderExpanded = values[7] as Boolean
        val secretHidden = values[8] as Boolean
        val dialog = values[9] as ManualAlnoMexState?
        val selectedFolder = folders.find { it.id == form.folderId }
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
            selectableAlgorithms = algorithms,
            algorithm = form.algorithm,
            isAdvancedSettingsEnabled = form.isAdvancedSettingsEnabled,
            isAlgorithmDropdownOpened = algorithmDropdown,
            isInEditMode = folderExpanded,
            isSecretKeyHidden = secretHidden,
            dialogState = dialog
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        initialValue = ManualEntryState()
    )

    private fun updateTotpAccount(entry: ManualEntryForm.EntryData, accountId: Int) {
        viewModelScope.launch {
            // Builds the parser's result type from the validated entry with no push token so that
            // refreshAccount can take it.
            val totp: TotpParser.TotpResult = TotpParser.TotpResult(
                accountName = entry.accountName,
                secretKey = entry.secretKey,
                issuer = entry.issuer,
                period = entry.period,
                digits = entry.digits,
                algorithm = entry.algorithm,
                pushSetupRequestToken = null,
            )

            // Results other than Success and Error are ignored.
            when (val result: AddAccountUseCase.AddAccountResult = accountRepository.refreshAccount(totp, accountId, entry.folderId)) {
                is AddAccountUseCase.AddAccountResult.Success -> {
                    // The screen is left first; Refresh stays buffered in the channel until a
                    // collector reads it.
                    navigator.navigateBack(null, null)
                    eventChannel.trySend(ManualPairingAction.Refresh)
                }
                is AddAccountUseCase.AddAccountResult.Error -> {
                    // Failure leaves the user on the form and shows a generic snackbar.
                    messenger.addMessage(R.string.snackbar_error_generic)
                }
                else -> Unit
            }
        }
    }

    fun onMessageDismissed(message: Message) {
        // Messages are removed by id, not by instance.
        messenger.removeMessage(message.id)
    }

    fun navigateBack() {
        navigator.navigateBack()
    }

    /**
     * A form with missing or unusable values shows the fields' messages and saves nothing; a
     * secret that is no Base32 opens the invalid-secret dialog. An edited account is updated, a
     * new one added.
     */
    fun onSave() {
        // A null result from validate stops the save here.
        val entry = form.validate()?.entryData ?: return
        if (!entry.isSecretKeyValid()) {
            // The dialog is stored in saved state, so it is still shown after the screen is
            // recreated.
            savedStateHandle["dialog_state"] = ManualAlnoMexState.InvalidSecretKey
            return
        }
        val accountId = form.editedAccountId.value
        // -1 is the sentinel for "not editing"; any other id is updated in place.
        if (accountId != -1) {
            updateTotpAccount(entry, accountId)
        } else {
            // New accounts go through addTotpAccount without replacing; replaceAccount passes true
            // after the user confirms.
            viewModelScope.launch { addTotpAccount(entry, replaceAccount = false) }
        }
    }

    /**
     * Typed text is written into the form's field flow through updateValue; issuer, account name,
     * secret and period all go this way.
     */
    fun issuerChanged(text: String) = updateValue(form.issuer, text)

    fun accountNameChanged(text: String) = updateValue(form.accountName, text)

    fun secretKeyChanged(text: String) = updateValue(form.secretKey, text)

    fun periodChanged(text: String) = updateValue(form.period, text)

    /**
     * Digits bypass updateValue and use the form's own handler.
     */
    fun digitsChanged(text: String) = form.digitsChanged(text)

    fun folderChanged(folderId: Int) {
        form.folderId.value = folderId
        // Picking a folder also closes its dropdown.
        savedStateHandle["folder_dropdown_showing"] = false
    }

    fun toggleFolderExpandedState() {
        // A missing key counts as false, so the first toggle opens the dropdown; the algorithm
        // toggle below works the same way.
        savedStateHandle["folder_dropdown_showing"] = !(savedStateHandle.get<Boolean>("folder_dropdown_showing") ?: false)
    }

    fun algorithmChanged(algorithm: HashAlgorithm) {
        form.algorithm.value = algorithm
        // Picking an algorithm also closes its dropdown.
        savedStateHandle["algorithm_dropdown_showing"] = false
    }

    fun toggleAlgorithmExpandedState() {
        savedStateHandle["algorithm_dropdown_showing"] = !(savedStateHandle.get<Boolean>("algorithm_dropdown_showing") ?: false)
    }

    /**
     * Collapsing advanced settings resets them to defaults; expanding them first shows a warning.
     */
    fun toggleAdvancedSettings() {
        if (form.isAdvancedSettingsEnabled.value) {
            // Collapsing closes the algorithm dropdown and restores 30, 6 and DEFAULT_ALGORITHM,
            // so a later save uses the defaults and not the hidden values.
            savedStateHandle["algorithm_dropdown_showing"] = false
            form.isAdvancedSettingsEnabled.value = false
            form.period.value = FieldValue("30")
            form.digits.value = FieldValue("6")
            form.algorithm.value = ManualEntryForm.DEFAULT_ALGORITHM
        } else {
            // Expanding does not enable anything yet; only showAdvancedSettings sets the flag,
            // after the warning is accepted.
            savedStateHandle["dialog_state"] = ManualAlnoMexState.AdvancedSettingsWarning
        }
    }

    /** The warning was accepted: the dialog closes and advanced settings open. */
    fun showAdvancedSettings() {
        // Clearing the key hides whichever dialog is open.
        savedStateHandle["dialog_state"] = null
        form.isAdvancedSettingsEnabled.value = true
    }

    fun dismissDialog() {
        savedStateHandle["dialog_state"] = null
    }

    /** The account-exists dialog's replace: the entry is added over the stored account. */
    fun replaceAccount(entryData: ManualEntryForm.EntryData) {
        // The dialog closes before the add starts, so a repeat tap cannot trigger the replace a
        // second time.
        savedStateHandle["dialog_state"] = null
        viewModelScope.launch { addTotpAccount(entryData, replaceAccount = true) }
    }

    fun showSecretKey() {
        isSecretKeyHidden.value = false
    }

    fun copySecretKeyAndShowMessage() {
        // Copies the secret's current text, even while it is hidden on screen.
        ClipboardHelper.copyText(preferences, "Secret key", form.secretKey.value.text, false, 12)
        // From API 33 the platform shows its own clipboard confirmation, so the app's snackbar
        // appears only on API 32 and below.
        if (Build.VERSION.SDK_INT <= 32) {
            messenger.addMessage(R.string.manual_entry_message_secret_key_copied)
        }
    }
}
