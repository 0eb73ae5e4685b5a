/*
 * Resumes a suspended getBackupDataString call. On resume it keeps the result in input, flags
 * labelBits and re-enters getBackupDataString with itself as the continuation.
 */
package app.cloudsync.continuations

import com.dranenix.authenticator.repository.cloudsync.CloudSyncRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation for getBackupDataString. */
class BackupDataStringContinuation(
    @JvmField val repositoryRef: CloudSyncRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var savedRepository: CloudSyncRepository? = null
    @JvmField var input: Any? = null
    @JvmField var labelBits = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        input = result
        // Only the sign bit is added here. The lower bits of labelBits keep whatever value they
        // had.
        labelBits = labelBits or Int.MIN_VALUE
        return repositoryRef.getBackupDataString(this)
    }
}
