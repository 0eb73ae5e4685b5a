/*
 * Checks which push logins the watch forwarding repository sends to a connected simulated watch,
 * and what the ChallengeDetailsPayload protobuf carries. Watch settings are saved through the
 * companion settings repository first, because forwarding depends on them. The repository sends
 * the mapped payload on the ONGOING_CHALLENGE path to a watch with the WEAR_APP capability, and
 * the watch records each message in received as a path and bytes pair.
 */
package app.wear.challenge

import androidx.test.core.app.ApplicationProvider
import app.coroutines.ClientScope
import app.model.WearSettingsStore
import app.push.request.PushData
import app.text.PermissionRequestType
import app.timing.TimeoutCalculator
import app.wear.data.WearDataCommunicator
import app.wear.factory.WearCompanionSettingsFactory
import app.wear.settings.WearCompanionSettingsRepository
import com.dranenix.authenticator.shared.wear.data.challenge.proto.ChallengeDetailsPayloadOuterClass.ChallengeDetailsPayload
import com.dranenix.authenticator.shared.wear.data.challenge.proto.ChallengeType
import connection.ConnectedWearNodesProvider
import editor.WearMessageCommunicator
import java.text.DateFormat
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mapper.ChallengeDetailsMapper
import mapper.ChallengeTypeMappings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import totp.TimeProvider
import wear.nodes.CapabilityType
import wear.settings.model.WatchAppSettings
import wearable.SimulatedWatch
import wearable.WearableStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OngoingChallengeNotificationForWatchRepositoryTest {
    private val dataLayer = WearableStandIn(ApplicationProvider.getApplicationContext())
    /**
     * Connected while the test is built, with the capability the repository looks for.
     */
    private val watch = SimulatedWatch("watch-1", capabilities = setOf(CapabilityType.WEAR_APP.value)).also { dataLayer.connect(it) }
    private val communicator = WearDataCommunicator(dataLayer.dataClient, Dispatchers.Unconfined)
    /**
     * Everything runs on Unconfined dispatchers; the factory supplies 6.
     */
    private val settings = WearCompanionSettingsRepository(
        communicator, WearSettingsStore(communicator), ClientScope(Dispatchers.Unconfined), WearCompanionSettingsFactory { 6 }
    )
    /**
     * Both clock readings are fixed at 0.
     */
    private val clock = object : TimeProvider {
        override fun wallClockMillis() = 0L
        override fun elapsedRealtime() = 0L
    }
    /**
     * The tests assert right after notifyWatchesAboutChallenge returns, which relies on these
     * Unconfined dispatchers and scope. The timeout calculator's fixed clock reads 1,000,000 ms.
     */
    private val repository = OngoingChallengeNotificationForWatchRepository(
        settings,
        WearMessageCommunicator(dataLayer.messageClient, Dispatchers.Unconfined),
        ConnectedWearNodesProvider(dataLayer.nodeClient, dataLayer.capabilityClient, Dispatchers.Unconfined),
        ChallengeDetailsMapper(ChallengeTypeMappings(), Dispatchers.Unconfined),
        clock,
        DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).apply { timeZone = TimeZone.getTimeZone("UTC") },
        TimeoutCalculator(Clock.fixed(Instant.ofEpochMilli(1_000_000), ZoneOffset.UTC)),
        CoroutineScope(Dispatchers.Unconfined)
    )

    /**
     * Fields include the request token, an optional requireGps value, browser, platform, city,
     * country, IP, account email, latitude 59.9, longitude 10.7, user-7, and request time 990,
     * timeout 60 and server time 1000.
     */
    private fun push(requireGps: String? = null) = PushData(
        "token-1", "true", requireGps, "Firefox", "Linux", "Oslo", "Norway", "10.0.0.1", "ann@example.com", null, null,
        59.9, 10.7, "user-7", null, 990, 60, 1000
    )

    @Test
    fun aPendingPushLoginIsForwardedToTheWatch() {
        // The second flag, turned false in the next test, is the one that stops forwarding.
        runBlocking { settings.saveSettingsLocked(WatchAppSettings(true, true, false, 6)).getOrThrow() }

        repository.notifyWatchesAboutChallenge(push())

        // single() also checks that exactly one message was sent.
        val (path, bytes) = watch.received.single()
        assertEquals(PermissionRequestType.ONGOING_CHALLENGE.value, path)
        val payload = ChallengeDetailsPayload.parseFrom(bytes)
        // The type must be CLS, the ids and email must come from the push, and requireExtraAuth
        // must be true for this push.
        assertEquals(listOf(ChallengeType.CLS, "user-7", "token-1", "ann@example.com", true),
            listOf(payload.authenticationDetails.type, payload.authenticationDetails.userId, payload.authenticationDetails.requestToken,
                payload.accountName, payload.authenticationOptions.requireExtraAuth))
        // Browser and platform are joined with a space, city and country with a comma.
        assertEquals(listOf("10.0.0.1", "Firefox Linux", "Oslo, Norway", 59.9), payload.deviceInfo.let { listOf(it.ip, it.device, it.locationName, it.location.latitude) })
    }

    @Test
    fun noChallengeGoesToTheWatchWhenItNeedsThePhonesLocationOrLoginRequestsAreOff() {
        runBlocking { settings.saveSettingsLocked(WatchAppSettings(true, true, false, 6)).getOrThrow() }
        // A push with requireGps set to "true" is not forwarded even though the settings allow it.
        repository.notifyWatchesAboutChallenge(push(requireGps = "true"))

        runBlocking { settings.saveSettingsLocked(WatchAppSettings(true, false, false, 6)).getOrThrow() }
        // With the second settings flag false, a plain push is not forwarded either.
        repository.notifyWatchesAboutChallenge(push())

        assertTrue(watch.received.isEmpty())
    }
}
