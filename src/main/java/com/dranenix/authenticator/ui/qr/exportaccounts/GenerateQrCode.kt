/*
 * Builds the export payload, logs how many QR codes it yields, then opens the scan screen with it.
 * Any other failure is logged, tracked as an analytics event and reported by setting the accounts
 * state to not exported.
 */
package com.dranenix.authenticator.ui.qr.exportaccounts

import com.dranenix.authenticator.ui.qr.exportscan.QrExportScanFragment
import java.util.concurrent.CancellationException
import com.segment.analytics.Properties
import logging.Logger2

internal suspend fun QrExportAccountsViewModel.generateQrCode() {
    try {
        val message: QrExportScanFragment.ExportType = buildExportType()

        accounts.value = null

        // Multiple accounts count one code per payload (three contents give 3); a single account
        // always counts as 1.
        dispatcher.logQrGenerated(
            qrCount = (
                when (message) {
                    is QrExportScanFragment.ExportType.MultipleAccounts -> message.qrContents.size
                    is QrExportScanFragment.ExportType.SingleAccount -> 1
                }
                ),
        )
        navigator.navigateTo(
            ActionToQrExportScanFragment(
                exportType = message,
            ),
        )
    } catch (c: CancellationException) {
        // Rethrown so coroutine cancellation is not reported as a failed export.
        throw c
    } catch (e: Exception) {
        Logger2.logException("tagqrexport", e)
        val properties = Properties().putValue("Reason", "Compress Failed")
        dispatcher.analyticsProvider.client.track("MFA Export QR Generation Failure", properties)
        accounts.value = ExportState.AccountsNotExported
    }
}
