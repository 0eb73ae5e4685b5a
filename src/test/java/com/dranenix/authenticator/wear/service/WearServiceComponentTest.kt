/*
 * Starts the real WearService under Robolectric and sends it watch requests through a
 * SimulatedWatch connected with WearableStandIn, then checks the replies and the app state they
 * change. Helpers seed state through the generated AppComponent: PIN and lockout preferences, a
 * push account paired with an AuthServerStandIn, TOTP accounts and icons, and the companion watch
 * settings. Asynchronous answers are awaited inside runPumpingMainLooper, which keeps the main
 * looper pumping while the block suspends, so service work posted to the main thread can finish.
 */
package com.dranenix.authenticator.wear.service

import start.runPumpingMainLooper
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import app.database.Totp
import app.di.AppComponent
import app.network.api.attachUser
import app.database.BigIconEntity
import app.wearapi.AccountsRequest
import app.wearapi.PinRequest
import app.wearapi.WatchEvent
import com.dranenix.authenticator.shared.wear.data.account.proto.GetAccountsPayloadOuterClass.GetAccountsPayload
import kotlinx.coroutines.delay
import wear.settings.model.WatchAppSettings
import authserver.AuthServerStandIn
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.manager.TotpParser
import com.dranenix.authenticator.shared.wear.data.challenge.proto.ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails
import com.dranenix.authenticator.shared.wear.data.challenge.proto.ChallengeAuthenticationResponsePayloadOuterClass.ChallengeAuthenticationResponsePayload
import com.dranenix.authenticator.shared.wear.data.challenge.proto.ChallengeType
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import kotlinx.coroutines.tasks.await
import com.dranenix.authenticator.shared.wear.data.lockout.proto.LockoutStateResponse.LockoutStateResponsePayload
import com.dranenix.authenticator.shared.wear.data.pin.proto.ValidatePinRequestPayloadOuterClass.ValidatePinRequestPayload
import com.dranenix.authenticator.shared.wear.data.pin.proto.ValidatePinResponsePayloadOuterClass.ValidatePinResponsePayload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Host
import wearable.SimulatedWatch
import wearable.WearableStandIn

/** The watch's requests reach the handlers the real service component builds. */
@RunWith(RobolectricTestRunner::class)
class WearServiceComponentTest {
    private val context: Context = Host.prepare()

    @After
    fun finish() = Host.finish()

    @Test
    fun theWatchLearnsThePhonesPinLockout() {
        // Five wrong PINs on the phone just now: a 30 s lockout.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putInt("pinFails", 5).putLong("lockoutStartTime", SystemClock.elapsedRealtime()).commit()
        val service = Robolectric.buildService(WearService::class.java).create().get()
        val watch = SimulatedWatch("watch-1").also { WearableStandIn(service).connect(it) }

        val answer = watch.sendRequest(service, PinRequest.GET_LOCKOUT_STATE.path, ByteArray(0))!!
        // The reply is completed by main-looper work, so the looper is idled before its result is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val state = LockoutStateResponsePayload.parseFrom(answer.result)
        assertTrue(state.isLockedOut)
        assertEquals(30, state.remainingSeconds)
    }

    @Test
    fun theRightPinTypedOnTheWatchDuringThePhonesLockoutIsRefusedAndKeepsTheLockout() {
        // The PIN typed on the watch matches the stored one, so a refusal can only come from the
        // lockout.
        component.authMethodRepositoryProvider.get().setPin("1234")
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        prefs.edit().putInt("pinFails", 5).putLong("lockoutStartTime", SystemClock.elapsedRealtime()).commit()
        val (service, watch) = serviceWithWatch()

        val request = ValidatePinRequestPayload.newBuilder().setEnteredPin("1234").build().toByteArray()
        val answer = watch.sendRequest(service, PinRequest.VALIDATE_PIN.path, request)!!
        // await suspends until the task finishes, and pumping the looper meanwhile lets the
        // service complete it.
        val reply = ValidatePinResponsePayload.parseFrom(runPumpingMainLooper(Duration.ofMillis(50)) { answer.await() })

        assertFalse(reply.isValid)
        assertTrue(reply.isLockedOut)
        // The fail count stays at 5: a refused attempt during the lockout neither adds a fail nor
        // resets the count.
        assertEquals(5, prefs.getInt("pinFails", 0))
    }

    private val component get() = (context as NpApplication).generatedComponent() as AppComponent

    /**
     * Each call builds a new service and a new watch named watch-1, connected only to that
     * service.
     */
    private fun serviceWithWatch(): Pair<WearService, SimulatedWatch> {
        val service = Robolectric.buildService(WearService::class.java).create().get()
        return service to SimulatedWatch("watch-1").also { WearableStandIn(service).connect(it) }
    }

    /** A push account of user u1, paired on this phone with [server]. */
    private fun pairPushAccount(server: AuthServerStandIn) {
        // Points the app's network calls at the local auth server through the debugUrl preference,
        // before the device registers.
        component.appPreferences.get().putString("debugUrl", server.baseUrl)
        // Registers the device to get its id and secret, then attaches user u1 with a pairing
        // token issued by the server, and finally adds a TOTP account tied to u1. Each step runs
        // to completion before the next begins.
        val device = runPumpingMainLooper(Duration.ofMillis(50)) { component.pushDeviceRegistrarProvider.get().getDeviceCredentials(null, false) }
        runPumpingMainLooper(Duration.ofMillis(50)) { component.clsNetProvider.get().attachUser(device.deviceId, device.deviceSecret, server.issuePairingToken("u1", "me@example.com")) }
        runPumpingMainLooper(Duration.ofMillis(50)) {
            component.totpRepositoryProvider.get().createFromParsed(
                TotpParser.TotpResult("JBSWY3DPEHPK3PXP", "Example", "me@example.com", 30, 6, Totp.HashAlgorithm.SHA1, null), "u1", null)
        }
    }

    /** What the watch app sends when its user taps Allow on a login request of u1, and the phone's answer. */
    private fun approveOnWatch(token: String): Boolean {
        val (service, watch) = serviceWithWatch()
        val details = ChallengeAuthenticationDetails.newBuilder().setType(ChallengeType.CLS).setUserId("u1").setRequestToken(token).build()
        // Encodes the protobuf wire format by hand: field 1 as boolean true and field 2 as the
        // embedded details message.
        val request = ByteArrayOutputStream().also { bytes ->
            CodedOutputStream.newInstance(bytes).apply { writeBool(1, true); writeMessage(2, details); flush() }
        }.toByteArray()
        val answer = watch.sendRequest(service, PinRequest.AUTHENTICATE_CHALLENGE.path, request)!!
        // Returns only the phone's reply to the watch; callers check the server side separately.
        return ChallengeAuthenticationResponsePayload.parseFrom(runPumpingMainLooper(Duration.ofMillis(50)) { answer.await() }).isSuccess
    }

    @Test
    fun aLoginApprovedOnTheWatchReachesThePushServer() {
        AuthServerStandIn().use { server ->
            pairPushAccount(server)
            // The server opens a login request for u1 and returns its token, which the watch then
            // approves.
            val token = server.requestLogin("u1")

            assertTrue(approveOnWatch(token))
            // The server's recorded decision for that token must have authenticated set to true.
            assertTrue(server.decisions.getValue(token).get("authenticated").asBoolean)
        }
    }

    @Test
    fun anApprovalTheServerRefusesIsAnsweredUnsuccessful() {
        AuthServerStandIn().use { server ->
            pairPushAccount(server)
            // No such login request on the server (it expired or was answered on the phone).
            assertFalse(approveOnWatch("unknown-token"))
        }
    }

    /**
     * Saves companion settings through the app's repository and throws if the write fails.
     */
    private fun saveSettings(settings: WatchAppSettings) = runPumpingMainLooper(Duration.ofMillis(50)) { component.companionSettingsRepositoryProvider.get().saveSettingsLocked(settings).getOrThrow() }

    /** The payload a watch reads from the channel it opens for the accounts. */
    private fun accountsOnWatch(): GetAccountsPayload {
        val (service, watch) = serviceWithWatch()
        // Accounts come over a channel, not as a message reply. The reply bytes are polled every
        // 10 ms until some arrive, then parsed.
        val channel = watch.openChannel(service, AccountsRequest.GET_ACCOUNTS.path)
        return runPumpingMainLooper(Duration.ofMillis(50)) {
            while (channel.replyBytes().isEmpty()) delay(10)
            GetAccountsPayload.parseFrom(channel.replyBytes())
        }
    }

    @Test
    fun theWatchGetsTheAccountsFoldersAndIconsOfTheDatabase() {
        // The watch is authorized here; the next test shows that without authorization the payload
        // is empty.
        saveSettings(WatchAppSettings(true, true, false, 6))
        runPumpingMainLooper(Duration.ofMillis(50)) {
            component.totpRepositoryProvider.get().createFromParsed(
                TotpParser.TotpResult("JBSWY3DPEHPK3PXP", "Example.com", "me@example.com", 30, 6, Totp.HashAlgorithm.SHA256, null), null, null)
            component.totpRepositoryProvider.get().createFromParsed(
                TotpParser.TotpResult("GEZDGNBVGY3TQOJQ", "Other", "me@example.com", 30, 6, Totp.HashAlgorithm.SHA1, null), null, null)
            // The icon entry's first value matches the first issuer in lower case. The Other
            // account has no entry.
            component.databaseProvider.get().bigIconDao().replaceAll(arrayListOf(BigIconEntity("example.com", Long.MAX_VALUE, "aWNvbg==")))
        }
        val payload = accountsOnWatch()

        val account = payload.accountsList.single { it.issuer == "Example.com" }
        // Each field of the account reaches the watch as stored, with SHA256 mapped to the
        // payload's own algorithm enum.
        assertEquals(listOf("JBSWY3DPEHPK3PXP", "Example.com", "me@example.com", 30, 6, GetAccountsPayload.Algorithm.SHA256),
            listOf(account.secret, account.issuer, account.accountName, account.period, account.digits, account.algorithm))
        val folder = payload.foldersList.single()
        assertEquals(account.folderInfo.folderId, folder.id)
        // The single icon is sent once and referenced by the account's iconId.
        assertEquals(listOf(account.iconId to "aWNvbg=="), payload.iconsList.map { it.id to it.imageDataBase64 })
        // An issuer without an icon has none (-1); the folder's accounts are numbered in their order.
        assertEquals(-1, payload.accountsList.single { it.issuer == "Other" }.iconId)
        assertEquals(listOf(0, 1), payload.accountsList.map { it.folderInfo.position })
    }

    @Test
    fun aWatchNotAuthorizedGetsNoAccounts() {
        // Same account setup, but with authorization off: the payload must carry no accounts,
        // folders or icons.
        saveSettings(WatchAppSettings(false, true, false, 6))
        runPumpingMainLooper(Duration.ofMillis(50)) {
            component.totpRepositoryProvider.get().createFromParsed(
                TotpParser.TotpResult("JBSWY3DPEHPK3PXP", "Example.com", "me@example.com", 30, 6, Totp.HashAlgorithm.SHA1, null), null, null)
        }

        val payload = accountsOnWatch()
        assertEquals(listOf(0, 0, 0), listOf(payload.accountsCount, payload.foldersCount, payload.iconsCount))
    }

    private fun storedSettings(): WatchAppSettings = runPumpingMainLooper(Duration.ofMillis(50)) {
        var read: WatchAppSettings? = null
        // Polls every 10 ms until the repository returns settings; the delay also runs after each
        // read, whether or not the read returned null.
        while (read == null) read = component.companionSettingsRepositoryProvider.get().readLocalSettings().getOrThrow().also { delay(10) }
        read
    }

    @Test
    fun theWatchAppsFirstStartWritesTheCompanionSettingsWithEverySwitchOff() {
        val (service, watch) = serviceWithWatch()
        // A message, not a request, so there is no reply to await; storedSettings polls until the
        // write appears.
        watch.sendMessage(service, WatchEvent.WATCH_APP_STARTED.path, ByteArray(0))

        // The first start writes all three flags as false, with the PIN length taken from the
        // phone's auth-method repository.
        assertEquals(WatchAppSettings(false, false, false, component.authMethodRepositoryProvider.get().pinLength), storedSettings())
    }

    @Test
    fun laterStartsOfTheWatchAppKeepTheSettings() {
        saveSettings(WatchAppSettings(true, true, true, 6))
        val (service, watch) = serviceWithWatch()
        watch.sendMessage(service, WatchEvent.WATCH_APP_STARTED.path, ByteArray(0))
        // Gives the service 20 × 10 ms = 200 ms of pumped time to act on the start message before
        // reading, so an overwrite of the seeded settings would show.
        runPumpingMainLooper(Duration.ofMillis(50)) { repeat(20) { delay(10) } }

        assertEquals(WatchAppSettings(true, true, true, 6), storedSettings())
    }
}
