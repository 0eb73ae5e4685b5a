/*
 * Imports accounts from a backup file. The Import button emits a file-picker event, and the chosen
 * file goes through the BackupImporter. Each outcome is first reported to analytics, then turned
 * into either a dialog or navigation to the account-selection screen. A parsed backup waits in
 * pendingImport until the selection screen answers, and then the kept accounts are restored and
 * the result screen opens. A password-protected file waits in pendingBackupBytes until onInput
 * supplies the password. Every launched step shows Loading and clears it in a finally block, and
 * back, dismiss, retry and close all drop both pending values and the dialog.
 */
package com.dranenix.authenticator.ui.importaccounts.fileimport

import actions.ActionCallbacks
import com.segment.analytics.Properties
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.backup4.BackupableDataRestorer
import app.backup3.BackupImporter
import app.backup3.BackupImporter.Backup
import app.backup3.BackupImporter.ImportResult
import app.backup3.BackupImporter.ImportResult.ContainsNotSupportedAccounts
import app.backup3.BackupImporter.ImportResult.EmptyBackup
import app.backup3.BackupImporter.ImportResult.Error
import app.backup3.BackupImporter.ImportResult.OnlyNotSupportedAccountsInBackup
import app.backup3.BackupImporter.ImportResult.PasswordRequired
import app.backup3.BackupImporter.ImportResult.Success
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption.ImportType.FromFile
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption.ImportType.FromFile.FileType
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsAction
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsToImportArgsHolder
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.filterOutNotSelected
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.navigateToSelectAccounts
import com.dranenix.authenticator.ui.result.ResultType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger2
import app.ui2.Navigator
import app.di.AddAccountResultAction
import app.priradex.AuthenticatorImportTracker
import java.util.UUID
import android.net.Uri
import app.backup3.FileContent

/**
 * ActionCallbacks supplies the overridden onInput, onBack, onDismiss, onConfirm, onRetry and
 * onClose entry points.
 */
class FileBackupImportViewModel(
    private val importer: BackupImporter,
    private val accountsSaver: BackupableDataRestorer,
    private val navigator: Navigator,
    private val selectAccountsToImportArgsHolder: SelectAccountsToImportArgsHolder,
    private val importReporter: AuthenticatorImportTracker,
) : ViewModel(), ActionCallbacks {

    /**
     * The only writable dialog state. uiState is derived from it, so every dialog change goes
     * through this flow.
     */
    private val dialogState = MutableStateFlow<DialogState?>(null)
    /**
     * A fresh random value is made for each view model instance.
     */
    val sessionId: String = UUID.randomUUID().toString()

    /**
     * WhileSubscribed(5000) keeps the mapping running for five seconds after the last collector
     * leaves. Until the first emission, collectors see an empty state with no dialog.
     */
    val uiState: StateFlow<FileBackupImportState> = dialogState
        .map { FileBackupImportState(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), FileBackupImportState())

    /**
     * The unlimited buffer means trySend never fails for lack of space. Events sent before the
     * screen collects are held, and receiveAsFlow hands each event to a single collector once.
     */
    private val events = Channel<FilePickerAction>(Channel.UNLIMITED)
    val eventFlow = events.receiveAsFlow()

    /**
     * Set only on Success or ContainsNotSupportedAccounts. onImportAccountsConfirmed consumes it.
     */
    private var pendingImport: Backup? = null
    /**
     * Set only on PasswordRequired. onInput reuses it, so the user does not have to pick the file
     * again.
     */
    private var pendingBackupBytes: FileContent? = null

    /**
     * Reports one "viewed" analytics event per view model instance, named with the import option's
     * title string resource.
     */
    init {
        val importOption = importer.importOption
        val params = Properties()
        params.putValue("Authenticator Name", importReporter.context.getString(importOption.title))
        importReporter.analytics.client.track("MFA File Import Viewed", params)
    }


    /** The Import button asks the fragment to open the system file picker for the importer's type. */
    fun onImportClicked() {
        events.trySend(FilePickerAction.OpenFilePicker(importer.mimeType))
    }

    fun onFileSelected(uri: Uri) {
        viewModelScope.launch {
            dialogState.value = DialogState.Loading
            // The finally block clears Loading even if processFile throws. The result is applied
            // only after the dialog is null, which the compareAndSet calls in apply rely on.
            val result = try {
                importer.processFile(uri)
            } finally {
                clearDialogState()
            }
            result.apply(userEnteredPassword = false)
        }
    }

    fun onFileSelectCancelled() {
        // User cancelled, do nothing
    }

    /** The select-accounts screen answers under sessionId; cancel drops the pending backup. */
    fun onSelectAccountsResult(action: SelectAccountsAction) {
        when (action) {
            SelectAccountsAction.ImportAll -> onImportAccountsConfirmed(emptySet())
            is SelectAccountsAction.ContainsNotSelectedAccounts -> onImportAccountsConfirmed(action.notSelectedAccountIds)
            SelectAccountsAction.UserCanceled -> onBack()
        }
    }

    override fun onInput(password: String) {
        // The password dialog closes first, even when there are no stored bytes and the method
        // returns early.
        clearDialogState()
        val backupBytes = pendingBackupBytes ?: return
        viewModelScope.launch {
            dialogState.value = DialogState.Loading
            val result = try {
                importer.processEncryptedFileContent(backupBytes, password)
            } finally {
                clearDialogState()
            }
            // true marks the analytics event as encrypted, and on Error the ImportFailed dialog
            // records that a password was used.
            result.apply(userEnteredPassword = true)
        }
    }

    private fun clearDialogState() {
        dialogState.value = null
    }

    override fun onBack() {
        pendingImport = null
        pendingBackupBytes = null
        clearDialogState()
    }

    override fun onDismiss() {
        pendingImport = null
        pendingBackupBytes = null
        clearDialogState()
    }

    fun onImportAccountsConfirmed(notSelectedAccountIds: Set<Int>) {
        // Returns without doing anything when no backup is pending, for example after a cancel or
        // when the confirmation has already been handled.
        val backupToImport = pendingImport ?: return
        var backup = backupToImport
        // With an empty set, as in ImportAll, the backup is restored unchanged. Otherwise a new
        // Backup keeps the device id, secret and folders, and only the accounts are filtered.
        if (notSelectedAccountIds.isNotEmpty()) {
            val filteredAccounts = filterOutNotSelected(backup.accounts, notSelectedAccountIds)
            backup = Backup(backup.deviceId, backup.deviceSecret, backup.folders, filteredAccounts)
        }
        // Cleared before the coroutine starts, so a second confirmation finds nothing and returns.
        pendingImport = null
        pendingBackupBytes = null

        viewModelScope.launch {
            dialogState.value = DialogState.Loading
            try {
                accountsSaver.restoreFrom(
                    backup.deviceId,
                    backup.deviceSecret,
                    backup.folders,
                    backup.accounts,
                )
            } finally {
                // If restoreFrom throws, Loading is still cleared, but the navigation below is
                // skipped.
                clearDialogState()
            }
            navigator.navigateTo(AddAccountResultAction(ACCOUNT_ADD_RESULT_REQUEST_CODE, ResultType.ACCOUNTS_IMPORTED))
        }
    }

    private fun ImportResult.apply(userEnteredPassword: Boolean) {
        val importOption = importer.importOption
        // The first when only reports to analytics. PasswordRequired is not reported, because the
        // encrypted retry produces the report later.
        when(this) {
            is Success -> {
                importReporter.trackImportSuccess(
                    importOption,
                    accountCount = backup.accounts.size,
                    notAccountCount = 0,
                    folderCount = backup.folders.size,
                    encrypted = userEnteredPassword,
                )
            }
            is ContainsNotSupportedAccounts -> {
                // Counts a partly supported backup as a success. notAccountCount records how many
                // accounts were left out.
                importReporter.trackImportSuccess(
                    importOption,
                    accountCount = backup.accounts.size,
                    notAccountCount = notSupportedAccounts.size,
                    folderCount = backup.folders.size,
                    encrypted = userEnteredPassword,
                )
            }
            is OnlyNotSupportedAccountsInBackup -> {
                importReporter.trackImportFailure(importOption, reason = "Only Not Supported Accounts In Backup", encrypted = userEnteredPassword)
            }
            is PasswordRequired -> { }
            is Error -> importReporter.trackImportFailure(importOption, reason = "Parse Error", encrypted = userEnteredPassword)
            is EmptyBackup -> importReporter.trackImportFailure(importOption, reason = "Empty Backup", encrypted = userEnteredPassword)
        }
        // The second when changes the UI: it stores the pending data and either navigates or shows
        // a dialog.
        when(this) {
            is Success -> {
                pendingImport = backup
                // An empty list means the selection screen lists no unsupported accounts.
                navigateToSelectAccounts(navigator, sessionId, selectAccountsToImportArgsHolder, importer.importOption, backup.accounts, emptyList())
            }
            is ContainsNotSupportedAccounts -> {
                pendingImport = backup
                navigateToSelectAccounts(navigator, sessionId, selectAccountsToImportArgsHolder, importer.importOption, backup.accounts, notSupportedAccounts)
            }
            is OnlyNotSupportedAccountsInBackup -> {
                dialogState.value = DialogState.OnlyUnsupportedAccountsInBackupError
            }
            is PasswordRequired -> {
                pendingBackupBytes = fileContent
                // The dialog is shown only when none is showing. A dialog set after the finally
                // cleared Loading is left in place.
                dialogState.compareAndSet(
                    expect = null,
                    update = DialogState.EnterPasswordDialog(importer.importOption),
                )
            }
            is Error -> {
                Logger2.logException("tagbackupimport", throwable)
                val fileType =
                    (importer.importOption.importType as? FromFile)?.fileType ?: FileType.JSON
                dialogState.compareAndSet(
                    expect = null,
                    update = DialogState.ImportFailed(
                        fileType = fileType,
                        userEnteredPassword = userEnteredPassword,
                    ),
                )
            }
            is EmptyBackup -> {
                dialogState.value = DialogState.BackupIsEmpty
            }
        }
    }

    /**
     * Retry password: the password dialog takes the place of the import error.
     */
    override fun onConfirm() {
        dialogState.value = DialogState.EnterPasswordDialog(importer.importOption)
    }

    override fun onRetry() {
        // Both pending values are dropped, so a new file has to be picked.
        pendingImport = null
        pendingBackupBytes = null
        clearDialogState()
    }

    override fun onClose() {
        pendingImport = null
        pendingBackupBytes = null
        clearDialogState()
    }

}

/**
 * The request code sent with the ACCOUNTS_IMPORTED result action.
 */
private const val ACCOUNT_ADD_RESULT_REQUEST_CODE = 1121
