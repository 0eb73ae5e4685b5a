package com.dranenix.authenticator.ui.account_detail.totp

import com.segment.analytics.Properties

/**
 * The let block ends in an assignment and returns Unit, so the elvis branch navigates back only
 * when get gives null.
 */
suspend fun TotpAccountDetailViewModel.loadTotpForLocalId(totpId: Int) {
    totpRepository.get(totpId)?.let { totp ->
        if (totp.clsId != null) {
            val properties = Properties()
            properties.putValue("Code Type", "LPA")
            segment.provider.client.track("MFA Account Detail Viewed", properties)
        } else {
            val properties = Properties()
            properties.putValue("Code Type", "TOTP")
            segment.provider.client.track("MFA Account Detail Viewed", properties)
        }
        accountFlow.value = totp
    } ?: navigator.navigateBack(null, null)
}
