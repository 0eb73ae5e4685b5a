package com.dranenix.authenticator.ui.account_detail.totp

import analytics.EventProperties
import app.database.Totp

/**
 * Analytics is tracked before anything is removed, so the event is sent even if a later step
 * throws.
 */
suspend fun TotpAccountDetailViewModel.deleteAccount(totp: Totp) {
    val accountType = if (totp.isLastPassAccount()) "LPA" else "TOTP"
    val properties = EventProperties()
    properties.put(accountType, "Account Type")
    segment.analytics.get().track("MFA Account Deleted", properties)
    if (totp.isLastPassAccount()) {
        // requireNotNull throws for a LastPass account without lastPassId, before the repository
        // delete runs.
        mitaLinState.removeAccount(requireNotNull(totp.lastPassId))
    }
    totpRepository.delete(totp.localId)
    // trySend does not suspend, so the checkup rerun and navigation are not held up by it.
    events.trySend(TotpAccountDetailEvent.Refresh)
    mitaLinRunner.run()
    navigator.navigateBack(null, null)
}
