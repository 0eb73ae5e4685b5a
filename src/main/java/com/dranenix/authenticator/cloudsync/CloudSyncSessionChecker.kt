/*
 * Gets cloud sync session info from the password manager app and reduces every outcome to one
 * SessionInfoResult. loadSessionInfo queries the use case and turns each failure cause into a
 * specific error, tracking most of them in analytics. Successful raw data goes to
 * resolveSessionState, which converts it and, on request, asks the API whether multifactor
 * authentication is enabled. Exceptions from that call become result values, except cancellation.
 * CloudSyncIntents hands a token to the password manager's confirmation screen, falling back to
 * its login screen.
 */
package com.dranenix.authenticator.cloudsync

import android.content.ActivityNotFoundException
import android.content.Intent
import app.analytics.CloudSyncAnalytics
import app.cloudsync.CloudSyncSessionInfo
import app.cloudsync.CloudSyncSessionInfoRaw
import app.contentresolver.ResolveResult
import cloudsync.CloudSyncQuerySessionInfoUseCase
import com.dranenix.authenticator.ext.UnauthorizedException
import com.dranenix.authenticator.repository.cloudsync.CloudSyncRepository
import com.dranenix.authenticator.shared.logger.LogWarningException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import logging.Logger2
import android.app.Activity
import app.wear.pin2.PwmContentResolverHolder
import java.net.UnknownHostException

class CloudSyncSessionChecker @Inject constructor(
    private val sessionManager: PwmContentResolverHolder,
    private val cloudSyncSegment: CloudSyncAnalytics,
    private val cloudSyncRepository: CloudSyncRepository,
    private val sessionInfoLoader: CloudSyncQuerySessionInfoUseCase
) {
    /**
     * Only Success carries data. Each error is a singleton object, so callers can match
     * exhaustively with when.
     */
    sealed class SessionInfoResult {
        data class Success(val sessionInfo: CloudSyncSessionInfo) : SessionInfoResult()

        data object ErrorInvalidSession : SessionInfoResult()

        data object ErrorMfaDisabled : SessionInfoResult()

        data object ErrorServerError : SessionInfoResult()

        data object ErrorLpRequestProcessError : SessionInfoResult()

        data object ErrorLpSignatureMismatch : SessionInfoResult()

        data object ErrorLpOutdated : SessionInfoResult()

        data object ErrorLpNotInstalled : SessionInfoResult()
    }

    /**
     * A null raw value gives ErrorInvalidSession, and so does a raw value whose toSessionInfo
     * returns null. With checkMultifactor false, a converted session is returned without any
     * network call.
     */
    suspend fun resolveSessionState(
        raw: CloudSyncSessionInfoRaw?,
        checkMultifactor: Boolean
    ): SessionInfoResult {
        val sessionInfo = raw?.toSessionInfo()
        if (sessionInfo == null) {
            Logger2.logDebug("Invalid session info")
            return SessionInfoResult.ErrorInvalidSession
        }

        // The log line comes before the checkMultifactor test, so it is written even when the
        // check is skipped.
        Logger2.logVerbose("tagcloudsync", "Checking multifactor status")
        if (!checkMultifactor) {
            return SessionInfoResult.Success(sessionInfo)
        }

        return try {
            // The multifactor call runs on the API client's ioDispatcher, and its Boolean result
            // comes back to the caller's context.
            val mfaEnabled = withContext(cloudSyncRepository.apiClient.ioDispatcher) {
                cloudSyncRepository.apiClient.checkMultifactorEnabled(sessionInfo)
            }
            if (mfaEnabled) {
                SessionInfoResult.Success(sessionInfo)
            } else {
                // A valid session without multifactor enabled is rejected: the analytics event is
                // sent and ErrorMfaDisabled returned.
                cloudSyncSegment.trackEvent("Cloud Sync: 2FA Required")
                SessionInfoResult.ErrorMfaDisabled
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Unknown host errors (no connectivity) are not logged as exceptions
            if (e !is UnknownHostException) {
                Logger2.logException("tagcloudsync", e)
            }

            // For example, an UnauthorizedException gives ErrorInvalidSession. An
            // UnknownHostException is not logged but still gives ErrorServerError, like any other
            // exception.
            if (e is UnauthorizedException) {
                return SessionInfoResult.ErrorInvalidSession
            } else {
                return SessionInfoResult.ErrorServerError
            }
        }
    }

    /**
     * Only the Success branch can reach the multifactor check. A parse error is logged and then
     * resolved as a null session, so it always ends as ErrorInvalidSession.
     */
    suspend fun loadSessionInfo(checkMultifactor: Boolean): SessionInfoResult {
        Logger2.logVerbose("tagcloudsync", "loading session info")
        return when (val result = sessionInfoLoader.query()) {
            is CloudSyncQuerySessionInfoUseCase.SessionInfoResult.Success -> {
                resolveSessionState(
                    raw = result.rawSessionInfo,
                    checkMultifactor = checkMultifactor
                )
            }

            is CloudSyncQuerySessionInfoUseCase.SessionInfoResult.SessionInfoParseError -> {
                Logger2.logWarning(
                    "tagcloudsync",
                    LogWarningException(
                        "Unable to parse session info through new communication",
                        0
                    )
                )

                resolveSessionState(
                    raw = null,
                    checkMultifactor = checkMultifactor
                )
            }

            is CloudSyncQuerySessionInfoUseCase.SessionInfoResult.PwmError -> {
                // The when has no else branch, so as an expression it must cover every
                // ResolveResult subtype. Three causes share ErrorLpRequestProcessError:
                // UnhandledError, ExposedError and PackageMismatch. They differ only in what is
                // logged or tracked.
                when (val cause = result.cause) {
                    is ResolveResult.AppNotInstalled -> {
                        Logger2.logVerbose("tagcloudsync", "password manager isn't present")
                        cloudSyncSegment.trackSessionInfoRequestFailed("PWM Not Installed")
                        SessionInfoResult.ErrorLpNotInstalled
                    }

                    is ResolveResult.NotAvailable -> {
                        cloudSyncSegment.trackSessionInfoRequestFailed("PWM New Communication Not Available")
                        SessionInfoResult.ErrorLpOutdated
                    }

                    is ResolveResult.SignatureMismatch -> {
                        cloudSyncSegment.trackSessionInfoRequestFailed("PWM Signature Mismatch")
                        SessionInfoResult.ErrorLpSignatureMismatch
                    }

                    is ResolveResult.UnhandledError -> {
                        cloudSyncSegment.trackSessionInfoRequestFailed("PWM Error")
                        SessionInfoResult.ErrorLpRequestProcessError
                    }

                    is ResolveResult.ExposedError -> {
                        // This cause is only logged as a warning carrying the exception text. It
                        // is not reported to analytics as the other causes are.
                        Logger2.logWarning(
                            "tagcloudsync",
                            LogWarningException(
                                "PWM error during session info loading ${cause.exception}"
                            )
                        )
                        SessionInfoResult.ErrorLpRequestProcessError
                    }

                    is ResolveResult.PackageMismatch -> {
                        cloudSyncSegment.trackSessionInfoRequestFailed("PWM New Communication Compromised")
                        SessionInfoResult.ErrorLpRequestProcessError
                    }
                }
            }
        }
    }

    /**
     * Stateless helpers that start password manager activities from the given Activity.
     */
    object CloudSyncIntents {

        /**
         * The confirm action is tried first. Only when no activity handles it is the login action
         * sent, with the same extras. If the login action is missing too, its
         * ActivityNotFoundException is not caught and reaches the caller.
         */
        fun openCloudSyncConfirmation(activity: Activity, token: String) {
            val launchIntent = Intent("com.dranenix.lpandroid.CLOUD_SYNC_CONFIRM_ACTION")
            // setPackage restricts resolution to that one package, so the token extra reaches only
            // activities inside it.
            launchIntent.setPackage("com.dranenix.lpandroid")
            launchIntent.addCategory(Intent.CATEGORY_DEFAULT)
            launchIntent.putExtra("version", 2)
            launchIntent.putExtra("token", token)
            try {
                activity.startActivity(launchIntent)
            } catch (e: ActivityNotFoundException) {
                // The fallback intent repeats the package, category and both extras, so the login
                // screen gets the same token and version.
                val loginIntent = Intent("com.dranenix.lpandroid.CLOUD_SYNC_LOGIN_ACTION")
                loginIntent.setPackage("com.dranenix.lpandroid")
                loginIntent.addCategory(Intent.CATEGORY_DEFAULT)
                loginIntent.putExtra("version", 2)
                loginIntent.putExtra("token", token)
                activity.startActivity(loginIntent)
            }
        }
    }
}
