/*
 * Drives WearService under Robolectric, with its handlers set on the instance before create(). A
 * SimulatedWatch connected through WearableStandIn then sends the service one request and one
 * one-way message. The PIN dispatcher maps VALIDATE_PIN to a BytesStore, and that store's deferred
 * value is the reply the watch receives. The watch-event dispatcher maps CHALLENGE_VIEWED to a
 * BinarySink. Both handlers append to one list, so the test checks the order the calls arrived in
 * as well as what they carried.
 */
package com.dranenix.authenticator.wear.service

import android.os.Looper
import app.accountdispatch.AccountsRequestDispatcher
import app.eventdispatch.WatchEventDispatcher
import app.pindispatch.PinRequestDispatcher
import app.storage.BinarySink
import app.wearapi.PinRequest
import app.wearapi.WatchEvent
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.BytesStore
import wearable.SimulatedWatch
import wearable.WearableStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WearServiceTest {

    @Test
    fun theWatchGetsTheAnswerOfTheHandlerOfItsPath() {
        // Each handler appends "<node or name> <what>" here, so one assertion checks both the node
        // id passed through and that the request was handled before the message.
        val seen = mutableListOf<String>()
        // Completes at once with the single byte 1, so the reply the watch gets can be compared
        // exactly; it also records the node id and the request text.
        val validatePin = object : BytesStore {
            override fun put(nodeId: String, request: ByteArray) =
                CompletableDeferred(byteArrayOf(1)).also { seen += "$nodeId ${String(request)}" }
        }
        val viewed = object : BinarySink {
            override fun write(name: String?, data: ByteArray) { seen += "$name viewed" }
        }
        // buildService only makes the instance, so the fields can be set on get() before create()
        // runs.
        val controller = Robolectric.buildService(WearService::class.java)
        controller.get().apply {
            // Hilt-generated services skip injection once injected is true, so setting it keeps
            // the hand-built dispatchers below.
            injected = true
            pinHandler = PinRequestDispatcher(mapOf(PinRequest.VALIDATE_PIN to javax.inject.Provider { validatePin }))
            watchHandler = WatchEventDispatcher(mapOf(WatchEvent.CHALLENGE_VIEWED to javax.inject.Provider { viewed }))
            // An empty map, so no accounts path is handled in this test.
            accountsHandler = AccountsRequestDispatcher(emptyMap())
        }
        val service = controller.create().get()
        val watch = SimulatedWatch("watch-1").also { WearableStandIn(service).connect(it) }

        // The !! throws if a handled path gives no reply, which fails the test there.
        val answer = watch.sendRequest(service, PinRequest.VALIDATE_PIN.path, "1234".toByteArray())!!
        watch.sendMessage(service, WatchEvent.CHALLENGE_VIEWED.path, ByteArray(0))
        // Idling the main looper runs any work the service posted there, so both entries are in
        // seen before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertArrayEquals(byteArrayOf(1), answer.result)
        assertEquals(listOf("watch-1 1234", "watch-1 viewed"), seen)
        // A path no handler takes gets no answer.
        assertNull(watch.sendRequest(service, PinRequest.GET_LOCKOUT_STATE.path, ByteArray(0)))
    }
}
