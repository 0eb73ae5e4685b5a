/*
 * Turns the logged-in user's account type into an AccountState, checking the store before asking
 * the request use case. Failures are logged at verbose level under one tag, and the caller gets
 * only the resulting state, never an exception from the result mapping.
 */
package accounttype

import account.mock.MockedAccountTypeStore
import app.accountstate.AccountState
import app.accounttype.RequestLastPassAccountTypeUseCase
import app.accounttype.RequestLastPassAccountTypeUseCase.RequestResult
import app.contentresolver.ResolveResult
import logging.Logger2

class AccountTypeRepository(
    private val api: RequestLastPassAccountTypeUseCase,
    private val cache: MockedAccountTypeStore
) {
    suspend fun getLoggedInUsersAccountType(): AccountState {
        // A cached account type is returned without a request
        val cachedAccountType = cache.get()
        if(cachedAccountType != null) {
            return AccountState.Loaded(cachedAccountType)
        }

        // Reached only when the store has nothing; the value fetched here is returned directly in
        // Loaded.
        val requestResult: RequestResult = api.query()
        when (requestResult) {
            is RequestResult.Success -> {
                return AccountState.Loaded(requestResult.response.accountType)
            }
            is RequestResult.ResponseParseError -> {
                Logger2.logVerbose("tagfreemium", "response parsing failed")
                return AccountState.Error
            }
            is RequestResult.PwmError -> {
                Logger2.logVerbose(
                    "tagfreemium",
                    "pwm error while requesting acccount type: ${requestResult.cause}"
                )
                // The cause decides the state: AppNotInstalled gives AppNotInstalled, NotAvailable
                // gives NotSupported, and any other cause falls back to the generic Error.
                return when {
                    requestResult.cause is ResolveResult.AppNotInstalled -> {
                        AccountState.AppNotInstalled
                    }
                    requestResult.cause is ResolveResult.NotAvailable -> {
                        AccountState.NotSupported
                    }
                    else -> {
                        AccountState.Error
                    }
                }
            }
        }
    }
}
