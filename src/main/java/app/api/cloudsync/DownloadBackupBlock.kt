package app.api.cloudsync

import app.api.ApiClient
import app.cloudsync.CloudSyncSessionInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the encrypted backup text stored for the session's user. With none stored the server
 * answers 404, which surfaces as NpHttpException.
 */
class DownloadBackupBlock(
    private val apiClient: ApiClient,
    private val sessionInfo: CloudSyncSessionInfo,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        val call = apiClient.service(sessionInfo).restore(sessionInfo.sessionToken, sessionInfo.username)
        return apiClient.bodyOf(call.execute())?.userData.orEmpty()
    }
}
