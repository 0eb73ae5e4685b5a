package app.qr

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import app.util.MiscUtils
import com.dranenix.authenticator.R
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function3

class QrImageContent(val qrLabel: String, val qrContent: String) : Function3<BoxWithConstraintsScope?, Composer?, Int, Unit> {
    override fun invoke(p1: BoxWithConstraintsScope?, p2: Composer?, p3: Int) {
        val nullableBoxWithConstraintsScope = p1!!
        val composer = p2!!
        // Bits 6 hold the change state of the scope. When they are unset, the composer is asked: 4
        // means changed, 2 means same.
        val i3 = if ((p3 and 6 == 0)) p3 or if (
            (composer.changed(nullableBoxWithConstraintsScope))) 4 else 2 else p3

        // The body runs unless the flags masked by 19 equal 18 and the composer is skipping.
        if ((i3 and 19 != 18 || !composer.skipping)) {
            val modifier = MiscUtils.withResourceName(Modifier.size(nullableBoxWithConstraintsScope.maxWidth),
                qrLabel, "qr_image")
            val maxWidth = nullableBoxWithConstraintsScope.maxWidth
            val qrContent = qrContent
            composer.startReplaceableGroup(1950503890)
            // this_LocalScreenOrientation is maxWidth in pixels at the current density. It sizes
            // both the encoded QR and the placeholder.
            val this_LocalScreenOrientation = composer.consume(
                LocalDensity).run { maxWidth.roundToPx() }

            composer.startReplaceableGroup(-1558088524)
            val z = composer.changed(qrContent)
            var rememberedValue = composer.rememberedValue()
            // A new state is created whenever qrContent changes, which drops the old bitmap.
            // neverEqualPolicy makes every assignment notify readers.
            if ((z
                        || rememberedValue == Composer.Empty)) {
                rememberedValue = mutableStateOf<Bitmap?>(null, neverEqualPolicy())
                composer.updateRememberedValue(rememberedValue)
            }

            val mutableState1 = rememberedValue as MutableState<Bitmap?>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1558084605)
            val z1 = composer.changed(qrContent) or composer.changed(this_LocalScreenOrientation) or composer.changed(mutableState1)
            val rememberedValue1 = composer.rememberedValue()
            var value = rememberedValue1

            // The loader is rebuilt when the content, the pixel size or the state changes, so it
            // never captures stale values.
            if (z1 || rememberedValue1 == Composer.Empty) {
                val executionQr: suspend CoroutineScope.() -> Unit = {
                    QrBitmapLoader(qrContent, this_LocalScreenOrientation, mutableState1)
                }
                composer.updateRememberedValue(executionQr)
                value = executionQr

            }
            composer.endReplaceableGroup()
            L0.W_2.c(composer, qrContent, value as suspend CoroutineScope.() -> Unit)
            val value1 = mutableState1.value
            composer.startReplaceableGroup(-1558052746)
            val z2 = composer.changed(value1)
            var this_BitmapPainter = composer.rememberedValue()
            // The painter is rebuilt when the bitmap changes. Until one arrives, a transparent
            // square of the same side keeps the layout size. At 300 px that placeholder takes 300
            // × 300 × 4 = 360,000 bytes.
            if (z2 || this_BitmapPainter == Composer.Empty) {
                val value1 = mutableState1.value

                this_BitmapPainter = BitmapPainter(
                    (value1 ?: Bitmap.createBitmap
                        (this_LocalScreenOrientation, this_LocalScreenOrientation, Bitmap.Config.ARGB_8888).also { it.eraseColor(0) }).asImageBitmap
                        ())
                composer.updateRememberedValue(this_BitmapPainter)
            }
            composer.endReplaceableGroup()
            // This second end closes the group opened before the density read.
            composer.endReplaceableGroup()
            // ContentScale.Fit keeps the square inside the modifier's bounds without cropping.
            Image(
                this_BitmapPainter as Painter, stringResource(
                    R.string.qr_code_image_description,
                    composer), modifier, null, ContentScale.Fit, 0.0f, composer, 24576, 104)


        } else {
            composer.skipToGroupEnd()
        }
    }
}
