@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Hands the result it is resumed with straight through, rethrowing a failure.
 */
class ResultCoroutine(completion: Continuation<Any?>) : RestrictedContinuationImpl(completion) {
    /**
     * Keeps no label, so every resume behaves the same: a success value is returned and a failure
     * is thrown.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return result.getOrThrow()
    }
}
