/*
 * Converts a T into a V, or null, given a j_2.
 */
package mapping

import K3.j_2

interface Mapper<in T : Any, out V : Any> {
  fun map(value: T, context: j_2): V?
}
