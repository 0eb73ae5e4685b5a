/*
 * Sends an allow or deny decision for a transaction to the authenticaterequest endpoint, together
 * with an optional device location. It returns the body without a fixed type, and it maps a 401,
 * an empty body and other failures to the same exceptions as the other calls.
 */
package app.network.api

import android.location.Location
import app.auth.api.AuthenticateRequest
import com.dranenix.authenticator.ext.EmptyBodyException
import com.dranenix.authenticator.ext.NpHttpException
import com.dranenix.authenticator.ext.UnauthorizedException
import retrofit2.awaitResponse

suspend fun ClsNetProvider.authenticate(
    location: Location?,
    isAllowed: Boolean,
    transactionId: String,
    deviceAlgorithm: String,
    lang: String,
    devicePublicKey: String?,
    sessionReturn: String?
): Any {
    // With no location, a Location with null latitude and longitude is still sent, so the request
    // always includes the parameters object.
    val locParams = location?.let {
        val latData = it.latitude
        val lonData = it.longitude

        AuthenticateRequest.Parameters.Location(latData, lonData)
    } ?: AuthenticateRequest.Parameters.Location(null, null)

    val params = AuthenticateRequest.Parameters(locParams)
    val request = AuthenticateRequest(isAllowed, transactionId, deviceAlgorithm, lang, devicePublicKey, sessionReturn, params)
    val response = api.createApi().authenticateRequest(request).awaitResponse()

    // The 401 check comes first, so an unauthorized reply raises UnauthorizedException rather than
    // the generic NpHttpException.
    when {
        response.code() == 401 -> throw UnauthorizedException(response)
        response.isSuccessful -> return response.body() ?: throw EmptyBodyException(response)
        else -> throw NpHttpException(response)
    }
}
