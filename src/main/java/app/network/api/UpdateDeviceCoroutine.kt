/*
 * Sends a new device name for a deviceId on the IO dispatcher and returns the response body,
 * throwing UnauthorizedException on 401, NpHttpException on other failures and EmptyBodyException
 * when the body is null.
 */
package app.network.api

import app.auth.api.UpdateDeviceRequest
import com.dranenix.authenticator.ext.EmptyBodyException
import com.dranenix.authenticator.ext.NpHttpException
import com.dranenix.authenticator.ext.UnauthorizedException
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

suspend fun ClsNetProvider.updateDevice(
    token: String,
    deviceId: String,
    deviceName: String
) = withContext(ioDispatcher) {
    api.createApi().updateDevice(
        UpdateDeviceRequest(token, deviceId, deviceName)
    ).awaitResponse().let { response ->
        if (response.raw().code == 401) {
            throw UnauthorizedException(response)
        } else if (!response.raw().isSuccessful) {
            throw NpHttpException(response)
        }

        // A successful status is not enough on its own; the body must also be present.
        val body = response.body()
        if (body == null) {
            throw EmptyBodyException(response)
        } else {
            body
        }
    }
}
