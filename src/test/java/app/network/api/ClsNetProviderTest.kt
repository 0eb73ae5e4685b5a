/*
 * Drives `ClsNetProvider` against a local `AuthServerStandIn` that the "debugUrl" preference
 * points to. Each call runs inside `runPumpingMainLooper`, which also keeps the main looper
 * moving. The tests cover the device pairing and approval flow, how HTTP failures map to exception
 * types, a retry after 429, and the server time correction stored through `PreferenceTimeProvider`
 * in the same preferences.
 */
package app.network.api

import start.runPumpingMainLooper
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.prefs.NpPreferences
import authserver.AuthServerStandIn
import com.dranenix.authenticator.ext.EmptyBodyException
import com.dranenix.authenticator.ext.NpHttpException
import com.dranenix.authenticator.ext.UnauthorizedException
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import totp.PreferenceTimeProvider
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClsNetProviderTest {
    private val server = AuthServerStandIn()
    private val prefs = NpPreferences(
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("np", 0)
    ).apply { putString("debugUrl", server.baseUrl) }
    /**
     * Reads and writes the time correction in the same preferences, so tests can seed it and see
     * the provider update it.
     */
    private val clock = PreferenceTimeProvider(prefs)

    /**
     * The default client adds only the user-agent interceptor. "Test Phone" is the device name the
     * server must record.
     */
    private fun provider(client: OkHttpClient = OkHttpClient.Builder().addInterceptor(UserAgentInterceptor()).build()) =
        ClsNetProvider(ClsApiFactory(Gson(), client, prefs), clock, "Test Phone", Dispatchers.IO)

    @After
    fun close() = server.close()

    @Test
    fun `device registers, attaches the user, reads the pending login and approves it`() {
        val api = provider()
        val device = runPumpingMainLooper { api.registerDevice("fcm-token", "pairing") }
        // The server keeps the registered FCM token as the device's notification id.
        assertEquals("fcm-token", server.devices.getValue(device.deviceId).notificationId)
        assertEquals("Test Phone", server.devices.getValue(device.deviceId).name)

        // The pairing token issued for user u1 links that user to the device.
        val user = runPumpingMainLooper { api.attachUser(device.deviceId, device.deviceSecret, server.issuePairingToken("u1", "me@example.com")) }
        assertEquals("u1", user.userId)

        // Creates a pending login for u1 and returns its token, which the device must read back
        // below.
        val token = server.requestLogin("u1")
        val info = runPumpingMainLooper { api.pendingRequestInfo(false, device.deviceId, device.deviceSecret) }
        assertEquals(token, info.token)
        assertEquals("me@example.com", info.pushData!!.userEmail)
        assertEquals(90L, info.requestTimeout)

        runPumpingMainLooper { api.authenticate(null, true, device.deviceId, device.deviceSecret, token, null, "signature") }
        // The server stored the decision under the token with "authenticated" set to true.
        assertTrue(server.decisions.getValue(token).get("authenticated").asBoolean)
        // nothing is pending any more: the empty answer
        assertThrows(EmptyBodyException::class.java) {
            runPumpingMainLooper { api.pendingRequestInfo(false, device.deviceId, device.deviceSecret) }
        }
    }

    @Test
    fun `401 is UnauthorizedException, other failures NpHttpException`() {
        val api = provider()
        // An unknown device id gets a 401 from the server, which surfaces as
        // `UnauthorizedException`.
        assertThrows(UnauthorizedException::class.java) { runPumpingMainLooper { api.updateDevice("unknown", "secret", "fcm") } }
        // Other failures carry their HTTP status; here an unknown request gives 404.
        val error = assertThrows(NpHttpException::class.java) { runPumpingMainLooper { api.requestInfo("no-such-request") } }
        assertEquals(404, error.statusCode)
    }

    @Test
    fun `a 429 answer is retried`() {
        var calls = 0
        // The first call gets a synthetic 429 without reaching the server; every later call goes
        // through.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            if (calls++ == 0) {
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(429).message("Too Many Requests").body("".toResponseBody()).build()
            } else {
                chain.proceed(chain.request())
            }
        }.build()
        val device = runPumpingMainLooper { provider(client).registerDevice("fcm-token", "pairing") }
        // Two calls mean exactly one retry followed the 429.
        assertEquals(2, calls)
        assertTrue(device.deviceId in server.devices)
    }

    @Test
    fun `pending request info sets the server time correction from the Date header`() {
        // Seeds a 10-minute correction and confirms the provider reads it.
        prefs.putLong(600_000L, "timeCorrectionMillis")
        assertEquals(600_000L, clock.getTimeCorrection())
        val api = provider()
        val device = runPumpingMainLooper { api.registerDevice("fcm-token", "pairing") }
        assertThrows(EmptyBodyException::class.java) {
            // With the flag set to true, the call still throws on the empty body, yet the
            // correction is updated first.
            runPumpingMainLooper { api.pendingRequestInfo(true, device.deviceId, device.deviceSecret) }
        }
        assertTrue(abs(clock.getTimeCorrection()) < 2_000L)
    }
}
