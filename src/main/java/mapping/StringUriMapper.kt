/*
 * Parses the string as a Uri; other input throws ClassCastException.
 */
package mapping

import K3.j_2
import android.net.Uri

class StringUriMapper : Mapper<Any, Any> {
  override fun map(`object`: Any, component: j_2): Uri = Uri.parse(`object` as String)
}
