/*
 * Resumes a suspended getBackupDeviceInfo call by storing the result, setting the sign bit of
 * labelBits and calling getBackupDeviceInfo again with null and this continuation.
 */
package app.cloudsync.continuations

import com.dranenix.authenticator.repository.cloudsync.CloudSyncRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation for getBackupDeviceInfo. */
class DeviceInfoContinuation(
    @JvmField val repositoryRef: CloudSyncRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var input: Any? = null
    @JvmField var labelBits = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        input = result
        labelBits = labelBits or Int.MIN_VALUE
        return repositoryRef.getBackupDeviceInfo(null, this)
    }
}
