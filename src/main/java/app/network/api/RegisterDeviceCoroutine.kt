/*
 * Registers the device through the registerdevice endpoint and returns the parsed response. A 401
 * maps to UnauthorizedException, a successful reply without a body to EmptyBodyException, and
 * other failures to NpHttpException.
 */
package app.network.api

import app.auth.api.RegisterDeviceRequest
import app.auth.api.RegisterDeviceResponse
import com.dranenix.authenticator.ext.EmptyBodyException
import com.dranenix.authenticator.ext.NpHttpException
import com.dranenix.authenticator.ext.UnauthorizedException
import retrofit2.awaitResponse

/**
 * The deviceId parameter goes third in the request, after the provider's own deviceId and the
 * token, so the two ids are sent as separate values.
 */
suspend fun ClsNetProvider.registerDevice(token: String, deviceId: String?): RegisterDeviceResponse {
    // The device name comes from the provider, not the caller.
    val request = RegisterDeviceRequest(this.deviceId, token, deviceId)
    val response = api.createApi().registerDevice(request).awaitResponse()
    when {
        response.code() == 401 -> throw UnauthorizedException(response)
        response.isSuccessful -> return response.body() ?: throw EmptyBodyException(response)
        else -> throw NpHttpException(response)
    }
}
