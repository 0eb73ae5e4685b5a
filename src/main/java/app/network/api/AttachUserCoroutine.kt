/*
 * Sends the device id, push token and email to the attachuser endpoint and suspends until the
 * response arrives. A 401 throws UnauthorizedException, and a successful response with a body
 * returns it. A successful response without a body throws EmptyBodyException, and any other status
 * throws NpHttpException.
 */
package app.network.api

import app.auth.api.AttachUserRequest
import app.auth.api.AttachUserResponse
import com.dranenix.authenticator.ext.EmptyBodyException
import com.dranenix.authenticator.ext.NpHttpException
import com.dranenix.authenticator.ext.UnauthorizedException
import retrofit2.awaitResponse

suspend fun ClsNetProvider.attachUser(deviceId: String, pushToken: String, email: String): AttachUserResponse {
    val request = AttachUserRequest(deviceId, pushToken, email)
    val response = api.createApi().attachUser(request).awaitResponse()
    when {
        response.code() == 401 -> throw UnauthorizedException(response)
        response.isSuccessful -> return response.body() ?: throw EmptyBodyException(response)
        else -> throw NpHttpException(response)
    }
}
