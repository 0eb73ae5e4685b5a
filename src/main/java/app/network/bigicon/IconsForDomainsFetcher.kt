/*
 * Fetches icons for a list of domains in one request and returns the parsed reply, or an empty
 * response on any failure except cancellation.
 */
package app.network.bigicon

import app.bigicon2.BigIconRequest
import app.bigicon2.BigIconResponse
import com.dranenix.authenticator.ext.EmptyBodyException
import com.dranenix.authenticator.ext.NpHttpException
import com.dranenix.authenticator.ext.UnauthorizedException
import java.util.concurrent.CancellationException

suspend fun BigIconNetProvider.getIconsForDomains(domains: List<String>): BigIconResponse {
    try {
        val api = (this.api as BigIconApiFactory).createApi()
        val response = api.getIcon(BigIconRequest(domains = domains))
        // 401 is checked first so it raises UnauthorizedException rather than NpHttpException;
        // both, and a missing body, are caught below and become the empty result.
        if (response.raw().code == 401) {
            throw UnauthorizedException(response)
        } else if (!response.isSuccessful) {
            throw NpHttpException(response)
        } else {
            return response.body() ?: throw EmptyBodyException(response)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
    }

    return BigIconResponse(domains = listOf())
}
