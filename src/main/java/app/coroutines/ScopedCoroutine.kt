/*
 * Uses the same two-step state machine as ReceiverCoroutine, but extends ContinuationImpl with an
 * explicit context, which block sees through this continuation. Its constructor takes block before
 * receiver, the reverse of ReceiverCoroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Like [ReceiverCoroutine], but runs in the given [CoroutineContext].
 */
class ScopedCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    @JvmField val block: suspend Continuation<*>.() -> Any?,
    @JvmField val receiver: Continuation<*>
) : ContinuationImpl(completion, context) {
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // The label moves to 1 before block runs, so block's resume takes the second
                // branch.
                label = 1
                result.getOrThrow()
                (block as Function2<Continuation<*>, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                // Returning the value ends this continuation and hands the value to completion.
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
