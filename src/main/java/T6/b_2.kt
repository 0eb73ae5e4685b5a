/*
 * Keeps the values a suspending call needs across suspension. When resumed, it stores the incoming
 * result and hands itself back to owner.b.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package T6

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for the suspending subscriber lookup in [a_2].
class b_2(
  val owner: a_2,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  var result: Any? = null

  var resultState: Int = 0

  var registrar: Any? = null

  var subscribersMap: Map<*, *>? = null

  var subscriberIterator: Iterator<*>? = null

  var mutex: Oc.a_2? = null

  var subscriber: c_2.a_2? = null

  var registeredMap: Map<*, *>? = null

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Sets the sign bit while leaving the other bits of resultState as they were, just before
    // control returns to owner.b.
    resultState = resultState or Integer.MIN_VALUE
    return owner.b(this)
  }
}
