/*
 * Prefills the form from a stored account so it can be edited. An unknown id leaves the form
 * untouched, and busy is cleared in either case.
 */
package com.dranenix.authenticator.ui.pairing.manual

import app.database.Totp.HashAlgorithm
import ui.dropdown.updateValue

internal suspend fun ManualEntryViewModel.loadAccount(accountId: Int) {
    totpRepository.get(accountId)?.let { totp ->
        formProvider.run {
            folderId.value = totp.folderId
            editedAccountId.value = accountId
            updateValue(issuer, totp.displayedIssuer)
            updateValue(accountName, totp.displayedAccountName)
            updateValue(secretKey, totp.secretKey)

            val defaultAlgorithm = HashAlgorithm.SHA1

            // SHA1, 6 digits and 30 seconds gives false and leaves the advanced fields unchanged;
            // SHA256 with 6 and 30 gives true.
            val isAdvancedSettingsEnabled =
                totp.algorithm != defaultAlgorithm || totp.digits != 6 || totp.period != 30
            if (isAdvancedSettingsEnabled) {
                updateValue(period, totp.period.toString())
                updateValue(digits, totp.digits.toString())
                algorithm.value = totp.algorithm
                this.isAdvancedSettingsEnabled.value = isAdvancedSettingsEnabled
            }
        }
    }
    busy.value = false
}
