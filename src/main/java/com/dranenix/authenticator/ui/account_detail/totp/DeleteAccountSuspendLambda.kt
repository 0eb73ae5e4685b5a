/*
 * Deletes a TOTP account. It first tracks an analytics event that labels the account LPA when
 * clsId is set and TOTP otherwise. It then removes the row by localId and updates push
 * registration only for LPA accounts. Last, it emits Refresh, runs a checkup and navigates back.
 */
package com.dranenix.authenticator.ui.account_detail.totp

import app.database.Totp
import com.segment.analytics.Properties

suspend fun TotpAccountDetailViewModel.deleteAccount(totp: Totp) {
    val accountType = if (totp.clsId != null) "LPA" else "TOTP"
    val properties = Properties()
    properties.putValue("Account Type", accountType)
    segment.provider.client.track("MFA Account Deleted", properties)
    totpRepository.delete(totp.localId)
    if (totp.clsId != null) {
        // The push server is sent the device's remaining companion accounts, without this one.
        pushDeviceRegistrar.updateTotpToPush()
    }
    // trySend does not suspend; if the channel cannot take the event, it reports failure instead
    // of waiting.
    events.trySend(TotpAccountDetailEvent.Refresh)
    mitaLinRunner.runCheckup()
    navigator.navigateBack(null, null)
}
