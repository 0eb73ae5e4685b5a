/*
 * Pairs a domain with its icon image as optional Base64 text.
 */
package app.bigicon2

data class BigIconDto(
    val domain: String,
    val imageDataBase64: String?,
)
