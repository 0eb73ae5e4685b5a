/*
 * Builds file cache keys from the path, optionally adding the last-modified time so a rewritten
 * file gets a new key.
 */
package app.cache.keys

import app.image.ViewRequest
import java.io.File

class FileCacheKey(
    val includeLastModified: Boolean
): CacheKeyGenerator<File> {

    override fun generateKey(value: File, request: ViewRequest): String {
        // lastModified returns 0 for a missing file, giving for example "/a.png:0".
        return if (includeLastModified) {
            "${value.path}:${value.lastModified()}"
        } else {
            value.path
        }
    }
}
