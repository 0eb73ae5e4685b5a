/*
 * Runs the add-account dialog flow for pairing a TOTP account from scanned QR text or from a URI,
 * and exposes the current dialog as a flow. Every add path shows Loading, calls AddAccountUseCase,
 * clears the state in a finally block and sends the result to handleResult. pendingAccount holds
 * the account between a result that needs the user's choice and the dialog callback that acts on
 * it. Callbacks add on the handler's own scope, while handleQrText and pairFromUri run in the
 * caller's coroutine.
 */
package pairing.account

import app.analytics.AddAccountAnalytics
import account.add.AddAccountSource.AccountSource
import account.add.AddAccountUseCase
import account.add.AddAccountUseCase.AddAccountResult
import android.net.Uri
import android.os.Build
import app.alert.DialogCallbacks
import app.alert.ImportSource
import app.di.AddAccountResultAction
import app.extensions.sendEmail
import app.ui2.Navigator
import com.dranenix.authenticator.R
import com.dranenix.authenticator.manager.TotpParser
import com.dranenix.authenticator.manager.TotpParser.TotpException
import com.dranenix.authenticator.manager.TotpParser.TotpResult
import com.dranenix.authenticator.ui.result.ResultType
import java.io.Closeable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class QrAccountPairingHandler(
    private val accountAdder: AddAccountUseCase,
    private val analytics: AddAccountAnalytics,
    private val navigator: Navigator,
    private val resources: PairingRequest,
    dispatcher: CoroutineDispatcher,
) : DialogCallbacks, Closeable {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later dialog callbacks
     * can still launch until close() cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * null means no dialog is shown, and each step overwrites the value rather than queuing.
     */
    private val uiState = MutableStateFlow<PairingDialogState?>(null)
    /**
     * distinctUntilChanged drops consecutive equal states, so collectors don't redraw the same
     * dialog.
     */
    val uiStateFlow = uiState.map(::AccountPairingState).distinctUntilChanged()

    /**
     * Set by handleResult on AccountAlreadyExists or on a file-import Success, and cleared by the
     * confirm, add-as-new and replace paths before they add.
     */
    private var pendingAccount: TotpResult? = null
    /**
     * Selects FromCamera or FromFileImport in emitResult, and only handleQrText updates it.
     */
    var isNewAccountFlow: Boolean = true
    var pairingMethod = EntryPoint.QR_SCAN


    override fun dismissAccountAlreadyExistsDialog() {
        clearUiState()
    }

    /**
     * Hides the dialog, then opens an email draft to the support address with the device maker,
     * model and Android release filled into the body.
     */
    override fun onReportProblem() {
        clearUiState()

        val context = resources.request
        val supportAddress = context.getString(R.string.email_support_address)
        val subject = context.getString(R.string.feedback_pairing_email_subject)
        val body = context.getString(
            R.string.feedback_pairing_email_body,
            "2.22.0",
            "${Build.MANUFACTURER} ${Build.MODEL}",
            "Android ${Build.VERSION.RELEASE}"
        )
        context.sendEmail(subject, supportAddress, body, true)
    }

    override fun dismissAccountAdditionFailedDialog() {
        clearUiState()
    }

    override fun dismissWrongAuthenticatorUsedDialog() {
        clearUiState()
    }

    /**
     * Returns to the already-exists dialog instead of closing it, since pendingAccount is still
     * held.
     */
    override fun dismissAddAsNewDialog() {
        emitSummaryState()
    }

    /**
     * Prefills the pending account's issuer and name, or empty strings when nothing is pending.
     */
    override fun showAddAsNewDialog() {
        uiState.value = PairingDialogState.AddAsNew(
            pendingAccount?.issuer ?: "",
            pendingAccount?.accountName ?: ""
        )
    }

    override fun onAddTotpAccountAsNew(newIssuer: String, newAccountName: String) {
        launchAdd {
            addAccountAsNew(newIssuer, newAccountName)
        }
    }

    override fun onAddTotpAccountFromConfirmation() {
        launchAdd {
            addAccountFromConfirmation()
        }
    }

    override fun dismissConfirmationDialog() {
        clearUiState()
    }

    override fun onReplaceTotpAccount() {
        launchAdd {
            replaceAccountSuspend()
        }
    }

    /**
     * Cancels only coroutines started by launchAdd.
     */
    override fun close() {
        scope.cancel()
    }

    /**
     * Null or empty text skips parsing and shows the failure dialog, and analytics are sent only
     * in the new-account flow, tagged Invalid.
     */
    suspend fun handleQrText(text: String?, isNewAccountFlow: Boolean) {
        this.isNewAccountFlow = isNewAccountFlow
        pairingMethod = EntryPoint.QR_SCAN

        if (text.isNullOrEmpty()) {
            if (isNewAccountFlow) {
                analytics.trackPairInitiated(addMethod = "Scan QR", codeType = "Invalid")
                analytics.trackAddFailed(
                    addMethod = "Scan QR",
                    codeType = "Invalid",
                    step = "QR Scan",
                    description = "Invalid QR",
                    extraInfo = null
                )
            }
            emitResult(isClsAccount = false)
            return
        }

        parseQrCode(text)
    }

    /**
     * Unlike the QR path, success here does not navigate: handleResult stores the account and asks
     * for confirmation. Exceptions from addFromUri reach the caller after Loading is cleared.
     */
    suspend fun pairFromUri(uri: Uri) {
        uiState.value = PairingDialogState.Loading
        val qrSource = pairingMethod.toQrSource()
        val result = try {
            accountAdder.addFromUri(uri, qrSource)
        } finally {
            clearUiState()
        }
        handleResult(result, isFileImport = true)
    }

    /**
     * Clearing pendingAccount before the suspend call makes a repeated tap during loading return
     * at the null check instead of adding twice.
     */
    private suspend fun addAccountFromConfirmation() {
        clearUiState()

        val account = pendingAccount ?: return
        pendingAccount = null

        uiState.value = PairingDialogState.Loading
        val qrSource = pairingMethod.toQrSource()
        val result = try {
            accountAdder.addAccount(result = account, source = qrSource)
        } finally {
            clearUiState()
        }
        handleResult(result, isFileImport = false)
    }

    /**
     * Copies the secret, period, digits, algorithm and push token but takes the user's issuer and
     * name. If the edited name still clashes, handleResult reopens the already-exists dialog.
     */
    private suspend fun addAccountAsNew(issuer: String, username: String) {
        clearUiState()

        val account = pendingAccount ?: return
        val newAccount = TotpResult(
            secretKey = account.secretKey,
            issuer = issuer,
            accountName = username,
            period = account.period,
            digits = account.digits,
            algorithm = account.algorithm,
            pushSetupRequestToken = account.pushSetupRequestToken
        )
        pendingAccount = null

        uiState.value = PairingDialogState.Loading
        val qrSource = pairingMethod.toQrSource()
        val result = try {
            accountAdder.addTotpAccount(
                result = newAccount,
                source = qrSource
            )
        } finally {
            clearUiState()
        }
        handleResult(result, isFileImport = false)
    }

    /**
     * The inner try covers parsing only: a TotpException, including a Uri.parse failure rethrown
     * as one, is tracked and becomes Error(e, false) through the labelled return. Cancellation is
     * rethrown, and exceptions from addAccount are not caught here.
     */
    private suspend fun parseQrCode(text: String?) {
        uiState.value = PairingDialogState.Loading
        val account: AccountSource = AccountSource.QR_CODE
        val addResult = try {
            run add@{
                // Only parsing failures turn into an error result; failures while adding propagate
                val parsed = try {
                    val uri = try {
                        Uri.parse(text.orEmpty())
                    } catch (e: Exception) {
                        throw TotpException("Unable to create url")
                    }
                    TotpParser.parse(uri!!)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: TotpException) {
                    accountAdder.analytics.trackParseError(account, e)
                    return@add AddAccountResult.Error(e, false)
                }
                accountAdder.addAccount(parsed, account)
            }
        } finally {
            clearUiState()
        }
        handleResult(addResult, isFileImport = false)
    }

    /**
     * Same as the confirmation path except overwrite = true, so the existing account is replaced.
     */
    private suspend fun replaceAccountSuspend() {
        clearUiState()

        val account = pendingAccount ?: return
        pendingAccount = null
        uiState.value = PairingDialogState.Loading
        val qrSource = pairingMethod.toQrSource()

        val addResult = try {
            accountAdder.addTotpAccount(
                result = account,
                source = qrSource,
                overwrite = true
            )
        } finally {
            clearUiState()
        }
        handleResult(addResult, isFileImport = false)
    }

    /**
     * AccountAlreadyExists keeps the returned account for the add-as-new or replace choice, and
     * Error shows the failure dialog with its CLS flag. Success from a file import asks for
     * confirmation; otherwise it navigates to the result screen.
     */
    private fun handleResult(addResult: AddAccountResult, isFileImport: Boolean) {
        when (addResult) {
            is AddAccountResult.AccountAlreadyExists -> {
                pendingAccount = addResult.result
                emitSummaryState()
            }
            is AddAccountResult.Error -> emitResult(isClsAccount = addResult.isClsAccount)
            is AddAccountResult.Success ->
                if (isFileImport) {
                    pendingAccount = addResult.result
                    uiState.value = PairingDialogState.Confirmation(
                        addResult.result?.issuer ?: "",
                        addResult.result?.accountName ?: ""
                    )
                } else {
                    navigator.navigateTo(
                        AddAccountResultAction(1120, ResultType.ADDED)
                    )
                }
            is AddAccountResult.WrongAuthenticatorUsed -> uiState.value = PairingDialogState.WrongAuthenticatorUsed
        }
    }

    /**
     * For example, with isNewAccountFlow false the dialog gets FromFileImport(isClsAccount).
     */
    private fun emitResult(isClsAccount: Boolean) {
        val importMethod =
            if (isNewAccountFlow) ImportSource.FromCamera(isClsAccount = isClsAccount)
            else ImportSource.FromFileImport(isClsAccount)

        uiState.value = PairingDialogState.AccountAdditionFailed(importMethod)
    }

    private fun clearUiState() {
        uiState.value = null
    }

    /**
     * Any other exception from block becomes the failure dialog with isClsAccount false, and
     * cancellation is rethrown so scope.cancel() still stops the job.
     */
    private fun launchAdd(block: suspend () -> Unit) {
        scope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emitResult(isClsAccount = false)
            }
        }
    }

    /**
     * Reads pendingAccount, so callers set it first, as handleResult does.
     */
    private fun emitSummaryState() {
        uiState.value = PairingDialogState.AccountAlreadyExists(
            pendingAccount?.issuer ?: "",
            pendingAccount?.accountName ?: ""
        )
    }
}
