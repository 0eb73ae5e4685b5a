package app.database

/**
 * Only domain is required; a new entry defaults to cacheExpires 0 and no image data.
 */
data class BigIconEntity(
    val domain: String,
    val cacheExpires: Long = 0L,
    val imageDataBase64: String? = null
)
