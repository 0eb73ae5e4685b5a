/*
 * A plain record of one account offered for import, keyed by id.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

data class SelectableAccountToImportEntry(
    val id: Int,
    val issuer: String,
    val accountName: String
)
