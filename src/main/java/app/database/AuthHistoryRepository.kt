package app.database

import app.extensions.browserType
import app.extensions.platformType
import app.push.request.PushRequestInfo
import app.push.request.RequestInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import totp.TimeProvider

class AuthHistoryRepository(
    private val dao: AuthHistoryDao,
    private val timeProvider: TimeProvider,
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend fun create(type: HistoryType, requestInfo: RequestInfo) {
        // Only push requests are recorded; any other RequestInfo is ignored without error.
        if (requestInfo is PushRequestInfo) {
            val userId = requestInfo.pushData.options
            // ip is null when the request carries no device info.
            val ip = requestInfo.deviceInfo?.remoteIp
            val browser = browserType(requestInfo)
            val os = platformType(requestInfo)

            // Browser and OS are resolved on the caller's context; only the insert switches to IO.
            withContext(ioDispatcher) {
                dao.insert(
                    AuthHistory(
                        authenticatorType = AuthenticatorType.LOCAL,
                        type = type,
                        createdAt = timeProvider.wallClockMillis(),
                        result = 0,
                        userId = userId,
                        ip = ip,
                        browser = browser,
                        os = os
                    )
                )
            }
        }
    }
}
