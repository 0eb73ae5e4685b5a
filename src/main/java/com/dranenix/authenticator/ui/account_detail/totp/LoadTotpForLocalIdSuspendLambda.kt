package com.dranenix.authenticator.ui.account_detail.totp

import analytics.EventProperties

/**
 * The let block ends in an assignment and returns Unit, so the elvis branch navigates back only
 * when getTotp gives null.
 */
suspend fun TotpAccountDetailViewModel.loadTotpForLocalId(totpId: Int) {
    totpRepository.getTotp(totpId)?.let { totp ->
        if (totp.isLastPassAccount()) {
            val properties = EventProperties()
            properties.put("LPA", "Code Type")
            segment.analytics.get().track("MFA Account Detail Viewed", properties)
        } else {
            val properties = EventProperties()
            properties.put("TOTP", "Code Type")
            segment.analytics.get().track("MFA Account Detail Viewed", properties)
        }
        accountFlow.value = totp
    } ?: navigator.navigateBack(null, null)
}
