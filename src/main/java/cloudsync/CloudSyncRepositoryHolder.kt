/*
 * Injectable wrapper that exposes the repository query uses to read its local key.
 */
package cloudsync

import com.dranenix.authenticator.repository.cloudsync.CloudSyncRepository
import javax.inject.Inject

class CloudSyncRepositoryHolder @Inject constructor(
    val cloudSyncRepository: CloudSyncRepository
)
