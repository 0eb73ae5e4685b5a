package app.qr

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.DarkThemeProvider
import app.theme.colors.LocalAppColors

/** A QR code of the export on its card, in the light colours also under the dark theme. */
@Composable
fun ExportQrCodeLayout(
    content: String,
    modifier: Modifier,
    label: String,
) {
    DarkThemeProvider(false) {
        // The QR card background is read from LocalAppColors here and passed down as the card
        // color.
        QrLayoutContent(modifier, LocalAppColors.current.qrCard.background, label, content)()
    }
}
