/*
 * Sets the new-account and deep-link flags on the shared pairing handler before the scheme check,
 * so they stay set even when nothing is paired.
 */
package com.dranenix.authenticator.ui.pairing

import android.content.Intent
import pairing.account.EntryPoint

// Starts account pairing from an intent whose data carries an otpauth URI.
object HandleDeepLinkIntentCoroutine {
    suspend fun invoke(readQrFromFileViewModel: ReadQrFromFileViewModel, intent: Intent?) {
        val qrAccountPairingHandler = readQrFromFileViewModel.qrAccountPairingHandler
        qrAccountPairingHandler.isNewAccountFlow = true
        qrAccountPairingHandler.pairingMethod = EntryPoint.DEEP_LINK
        val scheme = intent?.data?.scheme
        // The scheme match ignores case, so "OTPAUTH" also pairs.
        if (scheme != null && scheme.equals("otpauth", ignoreCase = true)) {
            val data = intent?.data
            if (data != null) {
                qrAccountPairingHandler.pairFromUri(data)
            }
        }
    }
}
