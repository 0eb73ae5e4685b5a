package com.dranenix.authenticator.ui.settings.section.debug

import app.accountstate.AccountType

/**
 * A null dialogState means no debug dialog is shown.
 */
data class DebugSectionState(
    val baseUrl: String = "",
    val dialogState: DebugSectionAction? = null,
    val accountType: AccountType = AccountType.UNKNOWN,
    val receivedAccountTypeDetailsFromPwm: String? = null
)
