/*
 * Returns the q_2's i field; any other input throws ClassCastException.
 */
package mapping

import K3.j_2
import Qc.q_2

class MediaModelMapper : Mapper<Any, Any> {
  override fun map(`object`: Any, context: j_2): Any? = (`object` as q_2).i
}
