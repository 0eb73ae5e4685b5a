/*
 * One-off events from the detail screen: refresh, or copy a given account's passcode.
 */
package com.dranenix.authenticator.ui.account_detail.totp

sealed interface TotpAccountDetailEvent {
    data object Refresh : TotpAccountDetailEvent
    data class CopyPasscode(val totpId: Int) : TotpAccountDetailEvent
}
