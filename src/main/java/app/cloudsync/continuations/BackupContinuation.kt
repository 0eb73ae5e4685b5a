/*
 * Resumes a suspended backup call. On resume it stores the result in input, flags labelBits and
 * calls backup again with null and itself as the continuation.
 */
package app.cloudsync.continuations

import app.cloudsync.CloudSyncSessionInfo
import com.dranenix.authenticator.repository.cloudsync.CloudSyncRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation for backup. */
class BackupContinuation(
    @JvmField val repositoryRef: CloudSyncRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var savedRepository: CloudSyncRepository? = null
    @JvmField var flow: CloudSyncSessionInfo? = null
    @JvmField var input: Any? = null
    @JvmField var labelBits = 0

    @Throws(CloudSyncRepository.CloudSyncEncryptionException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        input = result
        // Only the sign bit is set, so the lower bits keep their value: 1 becomes Int.MIN_VALUE +
        // 1.
        labelBits = labelBits or Int.MIN_VALUE
        return repositoryRef.backup(null, this)
    }
}
