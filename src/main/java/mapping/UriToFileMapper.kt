/*
 * Maps scheme-less or file URIs that pass the extra checks to a File, and returns null otherwise.
 */
package mapping

import K3.j_2
import android.net.Uri
import java.io.File

class UriToFileMapper : Mapper<Any, Any> {
  override fun map(uri: Any, component: j_2): File? {
    val data = uri as Uri
    return if (!O3.g_2.d(data) && (data.scheme == null || data.scheme == "file") && zc.r_2.Z(data.path ?: "", '/') && dc.t_2.V(data.pathSegments) != null) {
      // File URIs use their path; scheme-less ones use the whole string.
      if (data.scheme == "file") data.path?.let { File(it) } else File(data.toString())
    } else null
  }
}
