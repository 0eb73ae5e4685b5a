/*
 * Lists the modal dialogs the file import screen can show. The screen holds at most one at a time,
 * and null means no dialog is shown.
 */
package com.dranenix.authenticator.ui.importaccounts.fileimport

import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption.ImportType.FromFile.FileType

sealed interface DialogState {
    /**
     * Opened when the backup needs a password. It carries the import option it was opened for.
     */
    data class EnterPasswordDialog(val authenticatorOption: AuthenticatorImportOption) : DialogState
    /**
     * userEnteredPassword tells a failure after a password was typed apart from a failure on the
     * first read of the file.
     */
    data class ImportFailed(val fileType: FileType, val userEnteredPassword: Boolean) : DialogState
    data object Loading : DialogState {
        override fun toString() = "Loading"
    }
    data object BackupIsEmpty : DialogState {
        override fun toString() = "BackupIsEmpty"
    }
    data object OnlyUnsupportedAccountsInBackupError : DialogState {
        override fun toString() = "OnlyUnsupportedAccountsInBackupError"
    }
}
