/*
 * Turns a numeric resource id into an android.resource URI under component.a's package. An unknown
 * id gives null instead of throwing.
 */
package mapping

import K3.j_2
import android.content.res.Resources
import android.net.Uri

class ResourceIdMapper : Mapper<Any, Any> {
  override fun map(data: Any, component: j_2): Uri? {
    val context = component.a
    val resourceId = (data as Number).toInt()
    return try {
      val name = context.resources.getResourceEntryName(resourceId)
      if (name == null) {
        null
      } else {
        Uri.parse("android.resource://${context.packageName}/$resourceId")
      }
    } catch (e: Resources.NotFoundException) {
      null
    }
  }
}
