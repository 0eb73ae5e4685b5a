/*
 * Turns a URI into a cache key: its string form, with android.resource URIs also carrying the
 * night-mode bits of the request's configuration.
 */
package app.cache.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.image.ViewRequest

class UriCacheKey: CacheKeyGenerator<Uri> {
    override fun generateKey(value: Uri, request: ViewRequest): String {
        // In night mode the key ends in -32 (UI_MODE_NIGHT_YES) and in day mode in -16, so themed
        // variants don't share an entry.
        return if ((value.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE)) {
            val resId = value.toString()
            // Resource URIs are keyed per night mode.
            val uiModeMask = request.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$resId-$uiModeMask"
        } else {
            value.toString()
        }
    }
}
