package app.bigicon2

/**
 * Wraps a list of BigIconDto entries, each a domain with optional image data.
 */
data class BigIconResponse(
    val domains: List<BigIconDto>,
)
