package app.qrcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/** Encodes text as a QR code of the given size in pixels (zxing). */
object QrEncoder {
    fun encode(width: Int, height: Int, content: String): BitMatrix =
        QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height)
}
