package com.dranenix.authenticator.ui.qr.exportscan

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class QrExportScanContent(private val fragment: QrExportScanFragment) {
    @Composable
    operator fun invoke() {
        // The delegated read resolves the arguments only when composed. A missing or null
        // exportType throws here.
        val args: QrExportScanFragmentArgs by fragment.argsDelegate
        QrExportScanScreen(
            args.exportType,
            Modifier.fillMaxSize(),
            fragment::onNavigateUp,
        )
    }
}
