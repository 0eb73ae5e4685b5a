package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

/**
 * Represents an account from the source app that can't be imported.
 */
data class UnsupportedAccountToImportEntry(
    val issuer: String,
    val accountName: String
)
