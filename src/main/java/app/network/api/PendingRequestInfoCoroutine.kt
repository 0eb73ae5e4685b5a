/*
 * Fetches pending request info for a token and device, and can also use the response's Date header
 * to correct the TOTP clock. The call is timed with a monotonic mark. When correction is requested
 * and the reply was fast, the gap between the server date and the device time is stored in the
 * clock's preferences. This happens under the clock's lock, where the cached correction is also
 * cleared.
 */
package app.network.api

import app.auth.api.PendingRequestInfoRequest
import app.auth.api.RequestInfoResponse
import com.dranenix.authenticator.ext.EmptyBodyException
import com.dranenix.authenticator.ext.NpHttpException
import com.dranenix.authenticator.ext.UnauthorizedException
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import logging.Logger2
import retrofit2.awaitResponse
import java.util.concurrent.TimeUnit

suspend fun ClsNetProvider.pendingRequestInfo(
    updateTimeCorrection: Boolean,
    token: String,
    deviceId: String
): RequestInfoResponse {
    val startMark = TimeSource.Monotonic.markNow()
    val request = PendingRequestInfoRequest(token, deviceId)
    val response = api.createApi().getPendingRequestInfo(request).awaitResponse()
    val latency = startMark.elapsedNow()

    val rawResponse = response.raw()
    if (updateTimeCorrection) {
        // OkHttp's getDate returns null when the header is missing or cannot be parsed, which
        // skips the correction.
        val date = rawResponse.headers.getDate("date")
        val isLowLatency = latency < 3.seconds

        // The server date is only trusted when the round trip was fast
        if (date != null && isLowLatency) {
            val clock = totpClock
            // A positive value means the server is ahead. For example, a server date of 10:00:30
            // against a device time of 10:00:00 gives +30000 ms. The Date header has one-second
            // resolution, so the value is coarse.
            val correctionMillis = date.time - System.currentTimeMillis()
            synchronized(clock.lock) {
                clock.preferences.putLong(correctionMillis, "timeCorrectionMillis")
                Logger2.logInfo(
                    "tagtotp",
                    "time correction set to " + TimeUnit.MILLISECONDS.toMinutes(correctionMillis) + " minutes (" + correctionMillis +
                        " ms) - " +
                        (if (clock.getTimeCorrection() > 0L) "server is ahead of the device" else "device is ahead of the server")
                )
                // Clearing the cache inside the same lock keeps later readers from using the old
                // correction next to the new stored value.
                clock.cachedCorrection = null
            }
            Logger2.logDebug("time correction value is " + clock.getTimeCorrection())
        }
    }

    // The correction above runs before this status check, so it is applied even when the reply is
    // a 401 or an error.
    val code = rawResponse.code
    when {
        code == 401 -> throw UnauthorizedException(response)
        response.isSuccessful -> return response.body() ?: throw EmptyBodyException(response)
        else -> throw NpHttpException(response)
    }
}
