/*
 * Display data for one unsupported account; its id keys the row and the row's test tag.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts

data class UnsupportedAccountUiItem(
    val id: Int,
    val issuer: String,
    val accountName: String
)
