package app.qr

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2

class QrCardContent(private val qrLabel: String, private val qrContent: String) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        val composer = p1!!
        // Content is skipped only when the low two bits of p2 equal 2 and the composer is
        // skipping.
        if ((p2 and 3 != 2 || !composer.skipping)) {
            // The 8 dp padding applies on every side, so the image's maxWidth is the box width
            // minus 16 dp. For example, a 300 dp box gives a 284 dp square.
            BoxWithConstraints(Modifier.padding(8.dp),
                X0.b_2.a_2.e,
                false,
                T0.b_2.b(96890179, QrImageContent(qrLabel, qrContent), composer),
                composer,
                3126,
                4)

        } else {
            composer.skipToGroupEnd()
        }
    }
}
