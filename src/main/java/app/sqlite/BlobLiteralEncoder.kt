package app.sqlite

import app.sqlvalue.BinaryValue

/**
 * Turns a BinaryValue into bytes by its kind's ordinal: 0 returns the bytes unchanged, and 1 wraps
 * them as an x'…' hex literal in UTF-8.
 */
object BlobLiteralEncoder {
    @OptIn(ExperimentalStdlibApi::class)
    fun toBlobLiteral(value: BinaryValue): ByteArray {
        return when (value.kind.ordinal) {
            0 -> value.bytes

            1 -> "x'${value.bytes.toHexString()}'".toByteArray(Charsets.UTF_8)

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
