package app.bigicon2

/**
 * Wraps a list of domain strings, keeping their order.
 */
data class BigIconRequest(
    val domains: List<String>,
)
