/*
 * Resumes a suspended restore call. It saves the result in input, sets the sign bit of labelBits
 * and calls restore again with null and itself.
 */
package app.cloudsync.continuations

import app.cloudsync.CloudSyncSessionInfo
import com.dranenix.authenticator.repository.cloudsync.CloudSyncRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation for restore. */
class RestoreContinuation(
    @JvmField val repositoryRef: CloudSyncRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var flow: CloudSyncSessionInfo? = null
    @JvmField var result: Any? = null
    @JvmField var input: Any? = null
    @JvmField var labelBits = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The parameter result shadows the field of the same name, so this line copies the
        // parameter into input and leaves the result field unchanged.
        input = result
        labelBits = labelBits or Int.MIN_VALUE
        return repositoryRef.restore(null, this)
    }
}
