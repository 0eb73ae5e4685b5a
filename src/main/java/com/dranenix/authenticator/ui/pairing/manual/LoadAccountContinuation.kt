package com.dranenix.authenticator.ui.pairing.manual

import app.database.Totp.HashAlgorithm
import forms.setText

internal suspend fun ManualEntryViewModel.loadAccount(accountId: Int) {
    totpRepository.getTotp(accountId)?.let { totp ->
        formProvider.run {
            folderId.value = totp.folderId
            editedAccountId.value = accountId
            issuer.setText(totp.issuer)
            accountName.setText(totp.accountName)
            secretKey.setText(totp.secretKey)

            val defaultAlgorithm = HashAlgorithm.SHA1

            // Advanced settings open only when a value differs from SHA1, 6 digits or 30 seconds.
            // For example, 8 digits opens them. Otherwise the period, digits and algorithm fields
            // keep their blank values.
            val isAdvancedSettingsEnabled =
                totp.algorithm != defaultAlgorithm || totp.digits != 6 || totp.period != 30
            if (isAdvancedSettingsEnabled) {
                setPeriod(totp.period.toString())
                setDigits(totp.digits.toString())
                algorithm.value = totp.algorithm
                advancedSettingsEnabled.value = isAdvancedSettingsEnabled
            }
        }
    }
    // Cleared even when no TOTP exists for the id, so the screen never stays busy.
    busy.value = false
}
