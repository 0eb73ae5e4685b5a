/*
 * Cached icon data for one domain, with an expiry time and optional Base64 image text.
 */
package app.database

data class BigIconEntity(
    @JvmField val domain: String,
    @JvmField val cacheExpires: Long = 0L,
    @JvmField val imageDataBase64: String? = null
)
