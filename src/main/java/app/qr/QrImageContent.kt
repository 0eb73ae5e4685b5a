/*
 * Shows content as a square QR image as wide as the surrounding box allows. That side in pixels
 * drives a background load through QrBitmapLoader, which fills a remembered state. Until the state
 * is filled, a transparent placeholder of the same side is drawn, and each new bitmap builds a new
 * painter.
 */
package app.qr

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import app.util.withResourceName
import com.dranenix.authenticator.R

class QrImageContent(val qrLabel: String, val qrContent: String) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val maxWidth = scope.maxWidth
        val modifier = Modifier.size(maxWidth).withResourceName(qrLabel, "qr_image")
        // The side in pixels at the current density. It sizes both the encoded QR and the
        // placeholder.
        val side = with(LocalDensity.current) { maxWidth.roundToPx() }
        // Keyed on qrContent, so new content starts again from null. neverEqualPolicy makes every
        // assignment trigger recomposition, even when the same object is set again.
        val bitmapState = remember(qrContent) { mutableStateOf<Bitmap?>(null, neverEqualPolicy()) }
        // The load restarts when content or side changes; a rotation that widens the box, for
        // example, re-encodes the code at the new pixel size.
        LaunchedEffect(qrContent, side, bitmapState) {
            QrBitmapLoader(qrContent, side, bitmapState)
        }
        val bitmap = bitmapState.value
        // Until the bitmap arrives, a transparent square of the same side keeps the layout size.
        val painter = remember(bitmap) {
            BitmapPainter(
                (bitmap ?: Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).also { it.eraseColor(0) }).asImageBitmap()
            )
        }
        Image(painter, stringResource(R.string.qr_code_image_description), modifier, contentScale = ContentScale.Fit)
    }
}
