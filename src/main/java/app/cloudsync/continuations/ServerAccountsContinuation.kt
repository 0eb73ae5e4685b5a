/*
 * Resumes a suspended loadAccountsFromServer call. On resume it stores the incoming result, sets
 * the sign bit of labelBits and re-enters loadAccountsFromServer with null and this continuation.
 */
package app.cloudsync.continuations

import app.cloudsync.CloudSyncSessionInfo
import com.dranenix.authenticator.repository.cloudsync.CloudSyncRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation for loadAccountsFromServer. */
class ServerAccountsContinuation(
    @JvmField val repositoryRef: CloudSyncRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var savedRepository: CloudSyncRepository? = null
    @JvmField var flow: CloudSyncSessionInfo? = null
    @JvmField var input: Any? = null
    @JvmField var labelBits = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        input = result
        // OR keeps the existing lower bits, so a labelBits of 2 becomes Int.MIN_VALUE + 2.
        labelBits = labelBits or Int.MIN_VALUE
        return repositoryRef.loadAccountsFromServer(null, this)
    }
}
