/*
 * Screen state for the debug section, where a non-null dialogState selects which dialog
 * DebugSectionScreen draws and null shows none.
 */
package com.dranenix.authenticator.ui.settings.section.debug

import app.accountstate.AccountType

data class DebugSectionState(
    @JvmField
    val baseUrl: String = "",
    val dialogState: DebugSectionAction? = null,
    @JvmField
    val accountType: AccountType = AccountType.UNKNOWN,
    @JvmField
    val receivedAccountTypeDetailsFromPwm: String? = null
)
