package app.cache.keys

import app.image.ViewRequest

/**
 * Equal keys share one cache entry, so a key must include every input that changes the result.
 */
interface CacheKeyGenerator<T> {
    /**
     * Calculate the cache key to use for the request.
     */
    fun generateKey(value: T, request: ViewRequest): String
}
