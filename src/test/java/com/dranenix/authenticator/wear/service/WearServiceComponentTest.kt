package com.dranenix.authenticator.wear.service

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import app.wearapi.PinRequest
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
}
