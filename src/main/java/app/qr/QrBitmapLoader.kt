/*
 * Encodes content as a size-by-size QR matrix on the IO dispatcher, turns it into a
 * black-and-white ARGB bitmap and publishes it through bitmapState. Encoding or bitmap errors are
 * logged and leave the state as it was. Cancellation is rethrown so the coroutine can still stop.
 */
package app.qr

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.MutableState
import logging.Logger2
import app.qrcode.QrEncoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun QrBitmapLoader(content: String, size: Int, bitmapState: MutableState<Bitmap?>)
{
    withContext(Dispatchers.IO) {
        try {
            val encode = QrEncoder.encode(size, size, content)
            val width = encode.width
            val height = encode.height
            val iArr = IntArray(width * height)
            // Pixels are filled row by row: i is the row, i2 the column.
            for (i in 0 until height) {
                for (i2 in 0 until width) {
                    // The index is row times width plus column, which matches setPixels with
                    // stride width; in a width-3 matrix, row 1, column 2 lands at index 5.
                    iArr[(i * width) + i2] =
                        if (encode.get(i2, i)) Color.BLACK else Color.WHITE
                }
            }
            val createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            createBitmap.setPixels(iArr, 0, width, 0, 0, width, height)
            bitmapState.value = createBitmap

        } catch (e: CancellationException) {
            throw e
        } catch (e2: Exception) {
            Logger2.logException("tagqrexport", e2)
        }
    }

}
