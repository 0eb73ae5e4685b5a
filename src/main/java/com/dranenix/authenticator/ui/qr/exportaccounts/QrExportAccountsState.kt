/*
 * Screen input: the single-account mode flag and a dialog state, null for none.
 */
package com.dranenix.authenticator.ui.qr.exportaccounts

data class QrExportAccountsState(
    val isInSingleAccountMode: Boolean = false,
    val dialogState: ExportState? = null,
)
