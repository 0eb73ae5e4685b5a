package app.api

import app.api.cloudsync.CloudSyncService
import app.cloudsync.CloudSyncSessionInfo
import com.dranenix.authenticator.ext.NpHttpException
import com.dranenix.authenticator.ext.UnauthorizedException
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The cloud-sync server's client. Each session names its own server; defaultBaseUrl serves a
 * session that names none. Calls block, so they run on ioDispatcher.
 */
class ApiClient(
    private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val defaultBaseUrl: String,
    val ioDispatcher: CoroutineDispatcher,
) {
    fun service(sessionInfo: CloudSyncSessionInfo): CloudSyncService =
        Retrofit.Builder()
            .baseUrl(sessionInfo.serverBaseUrl ?: defaultBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(CloudSyncService::class.java)

    /**
     * A 401 throws UnauthorizedException and any other failure NpHttpException with its status.
     */
    fun <T> bodyOf(response: Response<T>): T? = when {
        response.isSuccessful -> response.body()
        response.code() == 401 -> throw UnauthorizedException(response)
        else -> throw NpHttpException(response)
    }

    fun checkMultifactorEnabled(sessionInfo: CloudSyncSessionInfo): Boolean {
        val response = service(sessionInfo).status(sessionInfo.sessionToken, sessionInfo.username).execute()
        return bodyOf(response)?.multiFactorEnabled == "1"
    }
}
