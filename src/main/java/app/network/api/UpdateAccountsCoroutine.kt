package app.network.api

import app.auth.api.UpdateAccountsRequest
import com.dranenix.authenticator.ext.NpHttpException
import com.dranenix.authenticator.ext.UnauthorizedException
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

/**
 * Update the set of accounts associated with a device.
 * @suspend
 * @param token The access token
 * @param deviceId The deviceId of the device
 * @param accounts the list of accounts with updated data
 * @throws NpHttpException
 * @throws UnauthorizedException
 */
suspend fun ClsNetProvider.updateAccounts(token: String, deviceId: String, accounts: List<UpdateAccountsRequest.AccountItem>) {
    // Runs on ioDispatcher; success returns Unit and the response body is not read.
    withContext(ioDispatcher) {
        val body = UpdateAccountsRequest(token, deviceId, accounts)

        // Order matters: a 401 is also unsuccessful, so checking it second would yield
        // NpHttpException.
        api.createApi().updateAccounts(body).awaitResponse().let { response ->
            if (response.raw().code == 401) {
                throw UnauthorizedException(response)
            } else if (!response.raw().isSuccessful) {
                throw NpHttpException(response)
            }
        }
    }
}
