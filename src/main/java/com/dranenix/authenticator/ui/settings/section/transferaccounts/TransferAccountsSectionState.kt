/*
 * Immutable UI state in which availability is false until the repository check reports accounts.
 */
package com.dranenix.authenticator.ui.settings.section.transferaccounts

data class TransferAccountsSectionState(
    val isAvailable: Boolean = false,
)
