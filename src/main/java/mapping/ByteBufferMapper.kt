/*
 * Wraps a ByteArray in a ByteBuffer that shares its bytes.
 */
package mapping

import K3.j_2
import java.nio.ByteBuffer

class ByteBufferMapper : Mapper<Any, Any> {
  override fun map(data: Any, component: j_2): ByteBuffer = ByteBuffer.wrap(data as ByteArray)
}
