/*
 * Waits 2000 ms and then sets scanEnabled back to true.
 */
package com.dranenix.authenticator.ui.pairing.scanner

import kotlinx.coroutines.delay

private suspend fun QrScannerViewModel.scheduleRateLimiterJob() {
    delay(2000L)
    scanEnabled = true
}
