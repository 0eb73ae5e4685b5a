package mapper

/**
 * For example, 1.0f with true packs to 0x3F80000000000001; negative floats give negative Longs.
 */
internal object FloatBits {
    // Float bits go into the high 32 bits, the flag into the low bit.
    fun packFloatAndFlag(value: Float, flag: Boolean): Long =
        (value.toBits().toLong() shl 32) or ((if (flag) 1L else 0L) and 0xffffffffL)
}
