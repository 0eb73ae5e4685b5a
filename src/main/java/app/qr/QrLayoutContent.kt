package app.qr

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.shapes.ShapeCache
import app.ui.layout.SectionHeader
import kotlin.jvm.functions.Function2

class QrLayoutContent(val modifier: Modifier, val color: Long, val label: String, val content: String) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        val composer = p1!!
        val composerImpl = composer
        // Emission is skipped only when the low two bits of p2 equal 2 and the composer is
        // skipping.
        if ((p2 and 3 != 2 || !composer.skipping)) {
            val roundedCornerShape = ExportShape(20, 0, 8f, 8f, color)
            val modifier1 = modifier
            val modifier = androidx.compose.ui.draw.a_2.a(modifier1, roundedCornerShape)

            // The header's shape is the medium entry of ShapeCache. The QR card for label and
            // content is passed as its content.
            val this_LocalScreenOrientation =
                composerImpl.consume(ShapeCache).medium
            val complexHeaderContent = T0.b_2.b(-170670739, QrCardContent(label, content), composer)

            SectionHeader(
                modifier,
                this_LocalScreenOrientation,
                0L,
                0L,
                null,
                0.0f,
                complexHeaderContent,
                composer,
                1572864,
                60
            )


        } else {
            composer.skipToGroupEnd()
        }
    }
}
