package app.api.cloudsync

import app.api.ApiClient
import app.cloudsync.CloudSyncSessionInfo
import app.cloudsync2.CloudSyncBackupRequest
import kotlinx.coroutines.CoroutineScope

/** Stores the encrypted backup text on the session's server, replacing the one held there. */
class UploadBackupBlock(
    private val apiClient: ApiClient,
    private val sessionInfo: CloudSyncSessionInfo,
    private val backupText: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val call = apiClient.service(sessionInfo)
            .backup(sessionInfo.sessionToken, sessionInfo.username, CloudSyncBackupRequest(backupText))
        apiClient.bodyOf(call.execute())
    }
}
