package pairing.backup

import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Protobuf wire form: a tag (field number, type) and then a varint or a length-prefixed value. */
private fun ByteArrayOutputStream.varint(value: Long) {
    var v = value
    while (v >= 0x80) { write(((v and 0x7f) or 0x80).toInt()); v = v ushr 7 }
    write(v.toInt())
}
private fun ByteArrayOutputStream.field(number: Int, value: Long) = apply { varint((number shl 3).toLong()); varint(value) }
private fun ByteArrayOutputStream.field(number: Int, value: ByteArray) = apply { varint((number shl 3 or 2).toLong()); varint(value.size.toLong()); write(value) }

/** MigrationPayload {otp_parameters: secret, name, issuer, algorithm, digits, type; version, batch_size, batch_index, batch_id}. */
fun googleCode(index: Int, secret: ByteArray, name: String, issuer: String, algorithm: Long, digits: Long, type: Long): String {
    val otp = ByteArrayOutputStream().field(1, secret).field(2, name.toByteArray()).field(3, issuer.toByteArray())
        .field(4, algorithm).field(5, digits).field(6, type).toByteArray()
    val payload = ByteArrayOutputStream().field(1, otp).field(2, 1).field(3, 2).field(4, index.toLong()).field(5, 77).toByteArray()
    return Uri.Builder().scheme("otpauth-migration").authority("offline")
        .appendQueryParameter("data", Base64.encodeToString(payload, Base64.NO_WRAP)).build().toString()
}
