package app.network.api

import app.auth.api.UpdateDeviceCredentialsRequest
import com.dranenix.authenticator.ext.EmptyBodyException
import com.dranenix.authenticator.ext.NpHttpException
import com.dranenix.authenticator.ext.UnauthorizedException
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

/**
 * Updates the credentials associated with a device.
 * @suspend
 * @param token The access token
 * @param deviceId The deviceId of the device
 * @param newCredentials The new credentials for the device
 * @return The response body
 * @throws NpHttpException
 * @throws UnauthorizedException
 * @throws EmptyBodyException
 */
suspend fun ClsNetProvider.updateDeviceCredentials(token: String, deviceId: String, newCredentials: String) =
    withContext(ioDispatcher) {
        // The device name comes from the provider's deviceId, not the deviceId parameter, which
        // shadows it here; the two differ.
        api.createApi().updateDeviceCredentials(
            UpdateDeviceCredentialsRequest(token, deviceId, newCredentials, this@updateDeviceCredentials.deviceId)
        ).awaitResponse().let { response ->
            if (response.raw().code == 401) {
                // 401 is checked before the general failure branch, which would otherwise catch
                // it.
                throw UnauthorizedException(response)
            } else if (!response.raw().isSuccessful) {
                throw NpHttpException(response)
            }

            val body = response.body()
            // A successful call without a body raises EmptyBodyException instead of returning
            // null.
            if (body == null) {
                throw EmptyBodyException(response)
            } else {
                body
            }
        }
    }
