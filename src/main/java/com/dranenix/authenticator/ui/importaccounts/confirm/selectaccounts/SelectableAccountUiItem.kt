package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

/**
 * UI representation of a [SelectableAccountToImportEntry] together with its selection state.
 */
data class SelectableAccountUiItem(
    val id: Int,
    val issuer: String,
    val accountName: String,
    val isSelected: Boolean
)
