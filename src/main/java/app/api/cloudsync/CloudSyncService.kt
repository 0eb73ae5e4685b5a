/*
 * Declares the Retrofit calls that ApiClient.service builds against a session's base URL: a status
 * read, a backup upload and a backup download, each sending the session token and user name as
 * headers.
 */
package app.api.cloudsync

import app.cloudsync2.CloudSyncBackupRequest
import app.cloudsync2.CloudSyncRestoreResponse
import app.cloudsync2.CloudSyncStatusResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** The cloud-sync server's calls; the session token and user name identify the caller. */
interface CloudSyncService {
    /**
     * A relative path, so it resolves under whichever base URL ApiClient chose.
     */
    @GET("cloudsync/status")
    fun status(@Header("X-Session-Token") token: String, @Header("X-Username") username: String): Call<CloudSyncStatusResponse>

    @POST("cloudsync/backup")
    fun backup(
        @Header("X-Session-Token") token: String,
        @Header("X-Username") username: String,
        @Body request: CloudSyncBackupRequest,
    ): Call<Unit>

    /**
     * Restore shares the cloudsync/backup path with the upload; only GET versus POST tells them
     * apart.
     */
    @GET("cloudsync/backup")
    fun restore(@Header("X-Session-Token") token: String, @Header("X-Username") username: String): Call<CloudSyncRestoreResponse>
}
