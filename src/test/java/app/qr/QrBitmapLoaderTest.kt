/*
 * Renders a long migration URI into a QR bitmap through QrBitmapLoader and reads it back with
 * ZXing's reader, expecting exactly the same text.
 */
package app.qr

import android.app.Application
import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class QrBitmapLoaderTest {
    @Test
    fun qrImageReadsBackAsTheExportedUri() = runBlocking {
        // The payload is repeated 60 times so the code must hold a long text rather than a short
        // one.
        val uri = "lpaauth-migration://offline?data=" + "H4sIAAAAAAAA/".repeat(60)
        val state = mutableStateOf<Bitmap?>(null)

        // Called inside runBlocking; the bitmap is read from state as soon as the call returns, so
        // the loader must have set it by then.
        QrBitmapLoader(uri, 400, state)

        val bitmap = state.value!!
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(uri, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }
}
