package app.qr

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.layout.SectionHeader
import ui.shapes.shapeCache

class QrLayoutContent(val modifier: Modifier, val color: Color, val label: String, val content: String) {
    @Composable
    operator fun invoke() {
        // The card casts a shadow under its medium-rounded shape. The QR card for label and
        // content is its content.
        val shape = shapeCache.current.medium
        SectionHeader(modifier.shadow(8.dp, shape), shape, color) {
            QrCardContent(label, content)()
        }
    }
}
