/*
 * Groups three optional dialog states for pairing and backup import, each defaulting to null.
 */
package com.dranenix.authenticator.ui.pairing

import pairing.account.PairingDialogState
import pairing.backup.DialogState

data class ReadQrFromFileState(
    val accountPairingDialogState: PairingDialogState? = null,
    val backupImportDialogState: DialogState? = null,
    val dialogState: ImportUiState? = null
)
