package app.network.api

import app.auth.api.RemovePushRequest
import com.dranenix.authenticator.ext.NpHttpException
import com.dranenix.authenticator.ext.UnauthorizedException
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

/**
 * Removes the push ID of the given deviceId.
 * @suspend
 * @param token The access token
 * @param deviceId The deviceId of the device
 * @param pushId The push ID to be sent to the backend
 * @throws NpHttpException
 * @throws UnauthorizedException
 */
suspend fun ClsNetProvider.removePush(token: String, deviceId: String, pushId: String) {
    // Runs on ioDispatcher; nothing is returned and any response body is ignored.
    withContext(ioDispatcher) {
        val body = RemovePushRequest(token, deviceId, pushId)

        // 401 is tested first because it is also unsuccessful; reversed, it would surface as
        // NpHttpException.
        api.createApi().removePush(body).awaitResponse().let { response ->
            if (response.raw().code == 401) {
                throw UnauthorizedException(response)
            } else if (!response.raw().isSuccessful) {
                throw NpHttpException(response)
            }
        }
    }
}
