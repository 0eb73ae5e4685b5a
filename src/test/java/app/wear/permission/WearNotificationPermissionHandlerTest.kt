/*
 * Checks the watch notification permission handler against simulated watches that answer the
 * NOTIFICATION_PERMISSION_CHECK request with one byte, 1 for granted and 0 for not. The handler
 * sorts the answering watches into granted and refused id sets, then sends the request-permission
 * message to the watches.
 */
package app.wear.permission

import androidx.test.core.app.ApplicationProvider
import app.text.PermissionMessageType
import app.text.PermissionRequestType
import connection.ConnectedWearNodesProvider
import editor.WearMessageCommunicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wear.nodes.CapabilityType
import wearable.SimulatedWatch
import wearable.WearableStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WearNotificationPermissionHandlerTest {
    private val dataLayer = WearableStandIn(ApplicationProvider.getApplicationContext())
    private val handler = WearNotificationPermissionHandler(
        WearMessageCommunicator(dataLayer.messageClient, Dispatchers.Unconfined),
        ConnectedWearNodesProvider(dataLayer.nodeClient, dataLayer.capabilityClient, Dispatchers.Unconfined)
    )

    /**
     * Any request on another path gets null. The watch is connected to the data layer as soon as
     * it is built.
     */
    private fun watch(id: String, granted: Boolean) = SimulatedWatch(id, capabilities = setOf(CapabilityType.WEAR_APP.value)).apply {
        onRequest = { path, _ -> if (path == PermissionMessageType.NOTIFICATION_PERMISSION_CHECK.value) byteArrayOf(if (granted) 1 else 0) else null }
        dataLayer.connect(this)
    }

    @Test
    fun eachWatchTellsWhetherItMayShowNotificationsAndIsAskedForIt() = runBlocking {
        // With no watch connected, the check returns a failure.
        assertTrue(handler.checkPermissionStateOnWatches().isFailure)
        val allowing = watch("watch-1", granted = true)
        val refusing = watch("watch-2", granted = false)

        // One granting and one refusing watch give GrantedOnSomeWatch with watch-1 granted and
        // watch-2 refused.
        assertEquals(PermissionCheckResult.GrantedOnSomeWatch(setOf("watch-1"), setOf("watch-2")), handler.checkPermissionStateOnWatches().getOrThrow())

        handler.launchRequestPermissionOnWatches().getOrThrow()
        val asked = listOf(PermissionRequestType.REQUEST_NOTIFICATION_PERMISSION.value)
        // Each watch's received list holds just the request-permission path, once; the check
        // question does not appear in it.
        assertEquals(listOf(asked, asked), listOf(allowing, refusing).map { watch -> watch.received.map { it.first } })
    }
}
