/*
 * Rewrites an android.resource URI of the form package/type/name into one carrying the numeric id.
 * Any other scheme gives null.
 */
package mapping

import K3.j_2
import android.content.ContentResolver
import android.net.Uri

class ResourceUriMapper : Mapper<Any, Any> {
  override fun map(uri: Any, component: j_2): Uri? {
    val data = uri as Uri
    return data
      .takeIf { it.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE }
      ?.run {
        // An authority and exactly two path segments are required, for example type drawable and
        // name icon; anything else returns null.
        val packageName =
          authority
            ?.takeIf { !zc.r_2.R(it) && pathSegments.size == 2 }
            ?: return null
        val res = component.run { a }.packageManager.getResourcesForApplication(packageName)
        val id = res.getIdentifier(pathSegments[1], pathSegments[0], packageName)
        // An unknown name throws IllegalStateException here instead of returning null.
        check(id != 0) { "Invalid android.resource URI: $uri" }
        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
      }
  }
}
