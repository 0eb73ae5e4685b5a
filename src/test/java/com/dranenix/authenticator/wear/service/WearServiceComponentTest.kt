package com.dranenix.authenticator.wear.service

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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import com.dranenix.authenticator.shared.wear.data.lockout.proto.LockoutStateResponse.LockoutStateResponsePayload
import org.junit.After
import org.junit.Assert.assertEquals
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
        shadowOf(Looper.getMainLooper()).idle()

        val state = LockoutStateResponsePayload.parseFrom(answer.result)
        assertTrue(state.isLockedOut)
        assertEquals(30, state.remainingSeconds)
    }

    /** Runs [block] off the main thread while pumping the main looper, where the handlers run. */
    private fun <T> run(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    @Test
    fun aLoginApprovedOnTheWatchReachesThePushServer() {
        val server = AuthServerStandIn()
        try {
            val component = (context as NpApplication).generatedComponent() as AppComponent
            component.appPreferences.get().putString("debugUrl", server.baseUrl)
            // A push account of user u1, paired on this phone, is asked to approve a login.
            val device = run { component.pushDeviceRegistrarProvider.get().getDeviceCredentials(null, false) }
            run { component.clsNetProvider.get().attachUser(device.deviceId, device.deviceSecret, server.issuePairingToken("u1", "me@example.com")) }
            run {
                component.totpRepositoryProvider.get().createFromParsed(
                    TotpParser.TotpResult("JBSWY3DPEHPK3PXP", "Example", "me@example.com", 30, 6, Totp.HashAlgorithm.SHA1, null), "u1", null)
            }
            val token = server.requestLogin("u1")
            val service = Robolectric.buildService(WearService::class.java).create().get()
            val watch = SimulatedWatch("watch-1").also { WearableStandIn(service).connect(it) }

            // What the watch app sends when its user taps Allow.
            val details = ChallengeAuthenticationDetails.newBuilder().setType(ChallengeType.CLS).setUserId("u1").setRequestToken(token).build()
            val request = ByteArrayOutputStream().also { bytes ->
                CodedOutputStream.newInstance(bytes).apply { writeBool(1, true); writeMessage(2, details); flush() }
            }.toByteArray()
            val answer = watch.sendRequest(service, PinRequest.AUTHENTICATE_CHALLENGE.path, request)!!
            val reply = run { answer.await() }

            assertTrue(ChallengeAuthenticationResponsePayload.parseFrom(reply).isSuccess)
            assertTrue(server.decisions.getValue(token).get("authenticated").asBoolean)
        } finally {
            server.close()
        }
    }

    @Test
    fun theWatchGetsTheAccountsFoldersAndIconsOfTheDatabase() {
        val component = (context as NpApplication).generatedComponent() as AppComponent
        run { component.companionSettingsRepositoryProvider.get().saveSettingsLocked(WatchAppSettings(true, true, false, 6)).getOrThrow() }
        run {
            component.totpRepositoryProvider.get().createFromParsed(
                TotpParser.TotpResult("JBSWY3DPEHPK3PXP", "Example.com", "me@example.com", 30, 6, Totp.HashAlgorithm.SHA256, null), null, null)
            component.databaseProvider.get().tokenDao().replaceAll(arrayListOf(BigIconEntity("example.com", Long.MAX_VALUE, "aWNvbg==")))
        }
        val service = Robolectric.buildService(WearService::class.java).create().get()
        val watch = SimulatedWatch("watch-1").also { WearableStandIn(service).connect(it) }

        val channel = watch.openChannel(service, AccountsRequest.GET_ACCOUNTS.path)
        val payload = run {
            while (channel.replyBytes().isEmpty()) delay(10)
            GetAccountsPayload.parseFrom(channel.replyBytes())
        }

        val account = payload.accountsList.single()
        assertEquals(listOf("JBSWY3DPEHPK3PXP", "Example.com", "me@example.com", 30, 6, GetAccountsPayload.Algorithm.SHA256),
            listOf(account.secret, account.issuer, account.accountName, account.period, account.digits, account.algorithm))
        val folder = payload.foldersList.single()
        assertEquals(account.folderInfo.folderId, folder.id)
        assertEquals(listOf(account.iconId to "aWNvbg=="), payload.iconsList.map { it.id to it.imageDataBase64 })
    }

    @Test
    fun theWatchAppsFirstStartWritesTheCompanionSettingsWithEverySwitchOff() {
        val component = (context as NpApplication).generatedComponent() as AppComponent
        val service = Robolectric.buildService(WearService::class.java).create().get()
        val watch = SimulatedWatch("watch-1").also { WearableStandIn(service).connect(it) }

        watch.sendMessage(service, WatchEvent.WATCH_APP_STARTED.path, ByteArray(0))

        val settings = run {
            var read: WatchAppSettings? = null
            while (read == null) read = component.companionSettingsRepositoryProvider.get().readLocalSettings().getOrThrow().also { delay(10) }
            read
        }
        assertEquals(WatchAppSettings(false, false, false, component.authMethodRepositoryProvider.get().pinLength), settings)
    }
}

