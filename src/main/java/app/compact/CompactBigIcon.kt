/*
 * Pairs a numeric id with an image kept as an encoded string.
 */
package app.compact

data class CompactBigIcon(
    val id: Int,
    val encodedImage: String
)
