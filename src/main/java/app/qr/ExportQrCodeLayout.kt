package app.qr

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import app.theme.DarkThemeProvider
import app.theme.colors.LocalAppColors
import app.ui.common.ExportQrCodeLayoutBlock

fun ExportQrCodeLayout(
    content: String,
    modifier: Modifier,
    label: String,
    composer: Composer,
    i: Int
) {
    val composerImpl = composer.startRestartGroup(-1147892592)
    // The change state of each parameter is packed into bits: content uses 0x6 (4 or 2), modifier
    // 0x30 (32 or 16), and label 0x180 (256 or 128). Bits already set by the caller are kept.
    var composer = if ((i and 6 == 0)) {
        (if (composerImpl.changed(content)) {
            4
        } else {
            2
        }) or i
    } else {
        i
    }

    if ((i and 0x30 == 0)) {
        composer = composer or if (composerImpl.changed(modifier)) 32 else 16
    }

    if (i and 0x180 == 0) {
        composer = composer or if (composerImpl.changed(label)) 256 else 128
    }

    if (composer and 0x93 != 146 || !composerImpl.skipping) {

        // The QR card background is read from LocalAppColors here and passed down as the card
        // color.
        DarkThemeProvider(
            false,
            T0.b_2.b(-1870590646, QrLayoutContent(modifier, composerImpl.consume
                (LocalAppColors).qrCard.background, label, content), composerImpl),
            composerImpl,
            54,
            0
        )


    } else {
        composerImpl.skipToGroupEnd()
    }
    val scopeUpdateScope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    // The block lets the composer re-run this function with the same arguments when it recomposes.
    scopeUpdateScope?.updateScope(ExportQrCodeLayoutBlock(content, modifier, label, i, 1))
}
