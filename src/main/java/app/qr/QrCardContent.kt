/*
 * Lays out the labelled QR image in a centred box with 8 dp padding. It passes the box's
 * constraints scope on so the image can size itself to the available width.
 */
package app.qr

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class QrCardContent(private val qrLabel: String, private val qrContent: String) {
    @Composable
    operator fun invoke() {
        BoxWithConstraints(Modifier.padding(8.dp), contentAlignment = Alignment.Center) {
            QrImageContent(qrLabel, qrContent)(this)
        }
    }
}
