/*
 * Draws one page of the multi-code pager: the QR code at the given index, centred in a full-width
 * box and kept square within a size cap. Size and padding come from the pager, and the page index
 * from its page lambda.
 */
package com.dranenix.authenticator.ui.qr.exportscan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.qr.ExportQrCodeLayout
import app.util.appendSuffix

internal class MultipleAccountsPage(
    private val maxQrSize: Dp,
    private val horizontalPadding: Dp,
    private val contents: QrExportScanFragment.ExportType.MultipleAccounts,
) {
    @Composable
    operator fun invoke(page: Int) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The padding sits inside the size cap, so a 400dp cap with 32dp padding leaves a
            // 336dp square code. The page must index into qrContents, which holds because the
            // pager's page count is the list's size.
            ExportQrCodeLayout(
                content = contents.qrContents[page],
                modifier = Modifier.sizeIn(maxWidth = maxQrSize, maxHeight = maxQrSize).padding(horizontal = horizontalPadding).aspectRatio(1f),
                label = appendSuffix("multi_qr_export", "qr_layout_$page"),
            )
        }
    }
}
