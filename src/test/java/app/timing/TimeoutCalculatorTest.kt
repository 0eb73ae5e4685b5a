package app.timing

import app.push.request.PushData
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeoutCalculatorTest {

    private fun push(requestTime: Long, requestTimeout: Long, serverTime: Long) = PushData(
        "token", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        requestTime, requestTimeout, serverTime
    )

    @Test
    fun theExpiryIsTheServerDeadlineMovedByTheDeviceClockOffset() {
        // Device clock 500 ms ahead of the server: a request of 990 s with a 60 s timeout ends at
        // 1,050,500 ms device time, as ClsRequestInfoLoader computes it for the phone's screen.
        val calculator = TimeoutCalculator(Clock.fixed(Instant.ofEpochMilli(1_000_500), ZoneOffset.UTC))
        assertEquals(1_050_500L, calculator.remainingMillis(push(990, 60, 1000)))
    }
}
