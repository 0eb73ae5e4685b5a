package account.add

import account.add.AddAccountSource.AccountSource
import account.add.AddAccountSource.AuthMethod
import android.net.Uri
import app.auth.api.AttachUserResponse
import app.database.TotpRepository
import app.network.api.ClsNetProvider
import app.network.api.attachUser
import app.push.PushDeviceRegistrar
import com.dranenix.authenticator.ext.EmptyBodyException
import com.dranenix.authenticator.manager.TotpParser
import com.dranenix.authenticator.manager.TotpParser.TotpException
import com.dranenix.authenticator.manager.TotpParser.TotpResult
import com.dranenix.authenticator.shared.logger.LogErrorException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * Turns a parsed authenticator result into a stored account and reports each outcome through the
 * analytics source. Every public method returns an AddAccountResult instead of throwing, except
 * for CancellationException, which is rethrown so that coroutine cancellation still propagates.
 */
class AddAccountUseCase(
    parser: TotpParser,
    private val totpRepository: TotpRepository, private val deviceRepository: PushDeviceRegistrar,
    private val apiClient: ClsNetProvider, val analytics: AddAccountSource
) {

    /**
     * Tracks the pair attempt first, then routes on the push setup token. With the token the
     * result goes through addLpaAccount; without it, it goes straight to addTotpAccount. Both the
     * tracked method and the route use the same check.
     */
    suspend fun addAccount(result: TotpResult, source: AccountSource) = result.let {
        analytics.tracker.trackPairInitiated(
            AddAccountSource.sourceName(source),
            AddAccountSource.authMethodName(
                if (it.hasPushSetupRequestToken()) AuthMethod.LPA else AuthMethod.TOTP
            )
        )
        if (it.hasPushSetupRequestToken()) addLpaAccount(it, source)
        else addTotpAccount(it, source)
    }

    /**
     * Only parses and checks for duplicates and stores nothing. A Success here carries the parsed
     * result for a later addAccount call. A parse failure returns Error with isClsAccount false,
     * because there is no result to inspect.
     */
    suspend fun addFromUri(uri: Uri, source: AccountSource): AddAccountResult {
        val result = try {
            TotpParser.parse(uri)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: TotpException) {
            analytics.trackParseError(source, ex)
            return AddAccountResult.Error(ex, false)
        }

        // The lookup matches on the original issuer and account name, so it still finds an entry
        // whose displayed names were edited.
        val duplicate = withContext(totpRepository.coroutineDispatcher) {
            totpRepository.getByOriginalIssuerAndAccountName(result.issuer, result.accountName)
        }
        // Results with a push setup token skip this check and reach Success even when an entry
        // exists, because addTotpAccount later overwrites such entries.
        if (duplicate != null && !result.hasPushSetupRequestToken()) {
            // A match on this issuer string, ignoring case, yields WrongAuthenticatorUsed instead
            // of AccountAlreadyExists. The repeated token check is always true at this point.
            if (result.issuer.equals(
                    "LastPass",
                    true
                ) && !result.hasPushSetupRequestToken()
            ) {
                return AddAccountResult.WrongAuthenticatorUsed
            }

            return AddAccountResult.AccountAlreadyExists(
                result, duplicate.displayedIssuer, duplicate.displayedAccountName
            )
        }

        return AddAccountResult.Success(result)
    }

    /**
     * Gets device credentials with the flag false and attaches the user on the API IO dispatcher.
     * If that throws EmptyBodyException, it repeats once with the flag true. Any failure in the
     * retry goes to the outer catch. The returned userId is then passed to addTotpAccount. A null
     * pushSetupRequestToken makes the !! throw, and that also ends as Error.
     */
    suspend fun addLpaAccount(result: TotpResult, source: AccountSource): AddAccountResult {
        return try {
            var lpaResult: AttachUserResponse
            try {
                val device = deviceRepository.getDeviceCredentials(
                    result.pushSetupRequestToken!!, false
                )

                lpaResult = withContext(apiClient.ioDispatcher) {
                    apiClient.attachUser(
                        device.deviceId, device.deviceSecret, result.pushSetupRequestToken
                    )
                }
            } catch (ex: EmptyBodyException) {
                // Stored device credentials were rejected: fetch fresh ones and retry once
                Logger2.logException(
                    "tagactivation", LogErrorException(
                        "device id/secret invalidated"
                    )
                )
                val device = deviceRepository.getDeviceCredentials(
                    result.pushSetupRequestToken!!, true
                )

                lpaResult = withContext(apiClient.ioDispatcher) {
                    apiClient.attachUser(
                        device.deviceId, device.deviceSecret, result.pushSetupRequestToken
                    )
                }
            }

            addTotpAccount(result, source, userId = lpaResult.userId)
        } catch (ex: CancellationException) {
            // This must come before the Throwable catch, or cancellation would be turned into an
            // Error result.
            throw ex
        } catch (ex: Throwable) {
            // UnknownHostException still returns Error but is neither tracked nor logged.
            if (ex !is UnknownHostException) {
                analytics.tracker.trackAddFailed(
                    AddAccountSource.sourceName(source),
                    "LPA",
                    "Server Validation",
                    "Invalid QR",
                    null
                )
                Logger2.logException("tagtotp", ex)
            }

            // When this method is reached through addAccount, the token is present, so
            // isClsAccount is true.
            AddAccountResult.Error(
                ex,
                result.hasPushSetupRequestToken()
            )
        }
    }

    /**
     * Creates a new entry or updates the one matching the original issuer and account name. A
     * result with a push setup token always overwrites. A plain result overwrites only when
     * overwrite is true.
     */
    suspend fun addTotpAccount(
        result: TotpResult, source: AccountSource, userId: String? = null,
        folderId: Int? = null, overwrite: Boolean = false
    ): AddAccountResult {
        return try {
            val duplicate = withContext(totpRepository.coroutineDispatcher) {
                totpRepository.getByOriginalIssuerAndAccountName(result.issuer, result.accountName)
            }
            if (duplicate == null) {
                totpRepository.createFromParsed(result, userId, folderId)
            } else {
                if (result.issuer.equals(
                        "LastPass",
                        true
                    ) && !result.hasPushSetupRequestToken()
                ) {
                    return AddAccountResult.WrongAuthenticatorUsed
                }

                // For example, a plain result with the default overwrite of false stops here, and
                // the caller gets the existing entry's displayed names.
                if (!result.hasPushSetupRequestToken() && !overwrite) {
                    return AddAccountResult.AccountAlreadyExists(
                        result, duplicate.displayedIssuer, duplicate.displayedAccountName
                    )
                }

                // The original names are replaced by the scanned ones so that later duplicate
                // lookups match this scan. clsId takes userId even when it is null. folderId keeps
                // the existing value when none is given.
                val originalIssuer = result.issuer
                val originalName = result.accountName
                // Names the user has edited are kept; untouched ones follow the scanned values
                val updatedTotp = duplicate.copy(
                    secretKey = result.secretKey, displayedIssuer = if (duplicate.displayedIssuer == duplicate.originalIssuer) result.issuer else duplicate.displayedIssuer,
                    displayedAccountName = if (duplicate.displayedAccountName == duplicate.originalAccountName) result.accountName else duplicate.displayedAccountName,
                    period = result.period, digits = result.digits,
                    algorithm = result.algorithm, clsId =  userId,
                    originalIssuer = originalIssuer, originalAccountName = originalName,
                    folderId = folderId ?: duplicate.folderId
                )
                totpRepository.update( updatedTotp, true)
            }

            // Tracked only after the create or update has returned without throwing.
            analytics.trackAccountAdded(
                source,
                if (result.hasPushSetupRequestToken()) AuthMethod.LPA else AuthMethod.TOTP
            )

            // Launched in the registrar's application scope and not awaited. Success is returned
            // without waiting, and failures inside this job don't reach the catch below.
            deviceRepository.applicationScope.launch {
                deviceRepository.updateTotpToPush()
            }

            AddAccountResult.Success(result)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            if (ex !is UnknownHostException) {
                val remapAuthMethod =
                    if (result.hasPushSetupRequestToken()) AuthMethod.LPA else AuthMethod.TOTP

                // A null message is tracked as an empty string.
                val errorDesc = ex.message ?: ""
                analytics.tracker.trackAddFailed(
                    AddAccountSource.sourceName(source), AddAccountSource.authMethodName(remapAuthMethod),
                    "Client Validation", errorDesc, null
                )
                Logger2.logException("tagtotp", ex)
            }

            AddAccountResult.Error(ex, result.hasPushSetupRequestToken())
        }
    }


    /**
     * Overwrites the entry with this id. Unlike addTotpAccount, it replaces the displayed names
     * unconditionally and leaves the original names untouched. newPosition is stored as folderId.
     */
    suspend fun refreshAccount(result: TotpResult, id: Int, newPosition: Int)
    : AddAccountResult {
        return try {
            val totp = totpRepository.get(id)
            // A missing id is reported as Error rather than creating a new entry.
            if (totp == null) {
                return AddAccountResult.Error(Throwable("Invalid item in TOTP database"),result.hasPushSetupRequestToken())
            }

            val updatedTotp = totp.copy(
                secretKey = result.secretKey, displayedIssuer = result.issuer,
                displayedAccountName = result.accountName, period = result.period,
                digits = result.digits, algorithm = result.algorithm, folderId = newPosition
            )
            totpRepository.update( updatedTotp, true)

            AddAccountResult.Success(result)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            AddAccountResult.Error(ex,result.hasPushSetupRequestToken())
        }
    }

    /**
     * The outcomes a caller has to handle. Only Success means the account was, or may be, stored.
     */
    interface AddAccountResult {
        /**
         * issuer and accountName are the displayed names of the existing entry, not the scanned
         * ones.
         */
        data class AccountAlreadyExists(
            val result: TotpResult,
            val issuer: String,
            val accountName: String
        ) : AddAccountResult

        /**
         * isClsAccount is true when the scanned result carried a push setup token.
         */
        data class Error(
            val throwable: Throwable,
            val isClsAccount: Boolean
        ) : AddAccountResult

        data class Success(val result: TotpResult) : AddAccountResult

        data object WrongAuthenticatorUsed : AddAccountResult
    }
}
