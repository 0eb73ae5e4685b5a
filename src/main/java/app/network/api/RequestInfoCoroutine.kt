/*
 * Fetches request info for an access token on the IO dispatcher and returns the response body,
 * throwing UnauthorizedException on 401, NpHttpException on other failures and EmptyBodyException
 * when the body is null.
 */
package app.network.api

import app.auth.api.RequestInfoRequest
import com.dranenix.authenticator.ext.EmptyBodyException
import com.dranenix.authenticator.ext.NpHttpException
import com.dranenix.authenticator.ext.UnauthorizedException
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

suspend fun ClsNetProvider.requestInfo(token: String) = withContext(ioDispatcher) {
    api.createApi().getRequestInfo(
        RequestInfoRequest(token)
    ).awaitResponse().let { response ->
        if (response.raw().code == 401) {
            // The 401 check runs first, so an unauthorized reply is not reported as a generic
            // NpHttpException.
            throw UnauthorizedException(response)
        } else if (!response.raw().isSuccessful) {
            throw NpHttpException(response)
        }

        val body = response.body()
        if (body == null) {
            throw EmptyBodyException(response)
        } else {
            body
        }
    }
}
