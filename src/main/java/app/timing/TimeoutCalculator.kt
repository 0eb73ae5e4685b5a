/*
 * Converts a PushData's second-based times to milliseconds and sums them into one Long, measuring
 * elapsed time against the injected Clock.
 */
package app.timing

import app.push.request.PushData
import java.time.Clock

class TimeoutCalculator(private val clock: Clock) {
    fun remainingMillis(pushData: PushData): Long {
        val serverTimeMillis = pushData.serverTime * 1000L
        val currentMillis = clock.millis()
        val elapsed = currentMillis - serverTimeMillis
        
        val requestTimeMillis = pushData.requestTime * 1000L
        val requestTimeoutMillis = pushData.requestTimeout * 1000L
        // Elapsed is negative when serverTime is ahead of the clock, which lowers the total.
        val totalTimeoutMillis = requestTimeoutMillis + elapsed + requestTimeMillis
        
        return totalTimeoutMillis
    }
}
