/*
 * Works as a two-step state machine continuation. The label field records the step: the first
 * resume starts block and passes this object as its continuation. Block's later resume completes
 * with that value. A failure result is rethrown before either step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Runs [block] on [receiver] at the first resume and hands the result through at the second.
 */
class ReceiverCoroutine(
    completion: Continuation<Any?>,
    @JvmField val receiver: Continuation<*>,
    @JvmField val block: suspend Continuation<*>.() -> Any?
) : RestrictedContinuationImpl(completion) {
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // The label is advanced before block runs, so a resume from inside block lands in
                // the second branch.
                label = 1
                // This is called only to rethrow a failure that arrived before the start, and its
                // value is discarded.
                result.getOrThrow()
                (block as Function2<Continuation<*>, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                // Moving to 2 makes any further resume hit the error branch.
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
