package totp2

/**
 * RFC 4648 Base32 digits, indexed from '0' up to 127: letters (either case) are 0-25, '2'-'7' are
 * 26-31, and anything else is 0xFF.
 */
object Base32Alphabet {
    @JvmField
    val decodeTable = IntArray(80) { i ->
        when (val c = '0' + i) {
            in 'A'..'Z' -> c - 'A'
            in 'a'..'z' -> c - 'a'
            in '2'..'7' -> c - '2' + 26
            else -> 0xFF
        }
    }
}
