/*
 * Drives the import of a scanned authenticator backup. It refuses when the user already has
 * accounts, restores the decoded content, reports analytics, and then navigates to the result
 * screen. The current dialog lives in one MutableStateFlow that each method writes, and state maps
 * it into QrBackupImportState for the UI. process does not repeat the existing-accounts check, so
 * checkIfCanImportAccountsAndAlertUser has to run before it.
 */
package pairing.backup

import com.segment.analytics.Properties
import app.alert.ListCallbacks
import app.backup.ImportReporter
import app.backup4.BackupableDataRestorer
import app.database.HasAccountsLambda
import app.database.TotpRepository
import app.di.AddAccountResultAction
import app.ui2.Navigator
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import com.dranenix.authenticator.ui.result.ResultType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import pairing.account.EntryPoint
import pairing.account.toScanSource
import pairing.backup.DialogState.EnterPasswordDialog
import pairing.backup.DialogState.ImportFailed
import pairing.backup.DialogState.Loading
import pairing.backup.DialogState.UserAlreadyHasAccounts

class QrBackupImportHandler(
    private val resultReporter: ImportReporter,
    private val navigator: Navigator,
    private val totpRepository: TotpRepository,
    private val backupRestorer: BackupableDataRestorer,
) : ListCallbacks {

    /**
     * Stays QR_SCAN until process records the real entry point; used only for reporting.
     */
    private var sourceType = EntryPoint.QR_SCAN

    /**
     * Null means no dialog is shown, and every dialog change in this class goes through this flow.
     */
    val dialogState = MutableStateFlow<DialogState?>(null)

    /**
     * This is a cold mapping, so each collector gets a fresh QrBackupImportState for every dialog
     * change.
     */
    val state = dialogState.map { QrBackupImportState(it) }

    /**
     * Every ListCallbacks action below only dismisses the current dialog.
     */
    override fun onEdit() {
        resetDialogState()
    }

    override fun onItem() {
        resetDialogState()
    }

    override fun onRefresh() {
        resetDialogState()
    }

    override fun onSelect(password: String) {
        resetDialogState()
    }

    override fun onBack() {
        resetDialogState()
    }

    override fun onCopy() {
        resetDialogState()
    }

    override fun onDelete() {
        resetDialogState()
    }

    override fun onGo() {
        resetDialogState()
    }

    suspend fun checkIfCanImportAccountsAndAlertUser(): Boolean {
        // The account lookup runs on the repository's own dispatcher, and the result is negated so
        // that true means the user has no accounts.
        val isUserEmpty = withContext(totpRepository.coroutineDispatcher) {
            !HasAccountsLambda(totpRepository)()
        }
        // If there are accounts added then we can not import any accounts over existing ones.
        if (!isUserEmpty) {
            resultReporter.report(sourceType.toScanSource(), ImportReporter.Result.ALREADY_HAVE_ACCOUNTS, null)
            dialogState.value = UserAlreadyHasAccounts
            return false
        }
        return true
    }

    suspend fun process(result: Container.Content, entryPoint: EntryPoint) {
        // The entry point is stored first so that reports made by later calls use this entry point
        // rather than the QR_SCAN default.
        sourceType = entryPoint
        // A backup without accounts ends here with the failure dialog, and nothing is restored.
        if (result.accounts.isEmpty()) {
            dialogState.value = ImportFailed
            resultReporter
                .report(
                    entryPoint.toScanSource(),
                    ImportReporter.Result.NO_ACCOUNT_FOUND_IN_BACKUP,
                    result.sourceType
                )
            return
        }

        // The finally clears Loading even when restoreFrom throws. The exception still propagates,
        // which skips the analytics and navigation below.
        dialogState.value = Loading
        try {
            backupRestorer.restoreFrom(
                result.id,
                result.secret,
                result.folders,
                result.accounts
            )
        } finally {
            resetDialogState()
        }

        // This is reached only after a successful restore. Size is the content's count, and the
        // authenticator name is the localized title of the backup's source type.
        val params = Properties()
            .putValue("Import Method", sourceType.toScanSource().analyticsName)
            .putValue("Size", result.count)
            .putValue("Authenticator Name", resultReporter.context.getString(result.sourceType.title))
        resultReporter.analytics.client.track("MFA Export QR Import Success", params)
        navigator.navigateTo(AddAccountResultAction(1121, ResultType.ACCOUNTS_IMPORTED))
    }

    fun showPasswordDialog(option: AuthenticatorImportOption) {
        dialogState.value = EnterPasswordDialog(option)
    }

    fun resetDialogState() {
        dialogState.value = null
    }

}
