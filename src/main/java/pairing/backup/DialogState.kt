/*
 * Lists the dialogs the QR backup import flow can show, where null means no dialog.
 */
package pairing.backup

import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

sealed interface DialogState {
    data object Loading : DialogState
    data object ImportFailed : DialogState
    data object DecryptionFailed : DialogState
    data object UserAlreadyHasAccounts : DialogState
    data object OnlyUnsupportedAccountsInBackupError : DialogState
    /**
     * Only the password prompt carries data, which is the import option whose backup needs a
     * password.
     */
    data class EnterPasswordDialog(val authenticatorOption: AuthenticatorImportOption) : DialogState
}
