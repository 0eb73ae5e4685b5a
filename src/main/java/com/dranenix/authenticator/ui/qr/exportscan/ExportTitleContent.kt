/*
 * Shows the top bar's title text, picking one of two string resources by the export's kind.
 */
package com.dranenix.authenticator.ui.qr.exportscan

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

internal class ExportTitleContent(private val exportType: QrExportScanFragment.ExportType) {
    @Composable
    operator fun invoke() {
        // The when is an expression over the sealed ExportType, so a new subtype won't compile
        // here until it is given a string.
        Text(
            text = stringResource(
                id = when (exportType) {
                    is QrExportScanFragment.ExportType.SingleAccount -> R.string.scan_this_qr
                    is QrExportScanFragment.ExportType.MultipleAccounts -> R.string.scan_these_qrs
                },
            ),
        )
    }
}
