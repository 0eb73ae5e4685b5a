/*
 * Checks that creating an account through the repository sends one accounts-updated message to a
 * connected watch that announces the watch-app capability, and none to a connected watch without
 * it. The wear clients and the syncer's scope use Dispatchers.Unconfined, so their work starts on
 * the calling thread rather than being queued on a pool.
 */
package accountsync

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.database.Totp
import app.database.TotpRepository
import app.prefs.NpPreferences
import app.text.PermissionRequestType
import com.dranenix.authenticator.cloudsync.BackupNotifier
import com.dranenix.authenticator.database.authenticator.buildAuthenticatorDatabase
import com.dranenix.authenticator.manager.TotpParser
import com.google.gson.Gson
import connection.ConnectedWearNodesProvider
import editor.WearMessageCommunicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import totp.TimeProvider
import wear.nodes.CapabilityType
import wearable.SimulatedWatch
import wearable.WearableStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSyncerTest {

    @Test
    fun anAddedAccountIsAnnouncedToTheWatchesWithTheWatchApp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val watches = WearableStandIn(context)
        // Only this node lists CapabilityType.WEAR_APP's value among its capabilities, so only it
        // should get the message.
        val withApp = SimulatedWatch("watch-1", capabilities = setOf(CapabilityType.WEAR_APP.value)).also { watches.connect(it) }
        // Connected but with no capabilities, so the syncer must pass it over.
        val withoutApp = SimulatedWatch("watch-2").also { watches.connect(it) }
        val syncer = AccountSyncer(
            WearMessageCommunicator(watches.messageClient, Dispatchers.Unconfined),
            ConnectedWearNodesProvider(watches.nodeClient, watches.capabilityClient, Dispatchers.Unconfined),
            CoroutineScope(Dispatchers.Unconfined)
        )
        // A database built from the application context, closed before the assertions run.
        val db = buildAuthenticatorDatabase(context, NpPreferences(context.getSharedPreferences("test", Context.MODE_PRIVATE)), Gson())
        // A fixed clock, so whatever time the repository records does not depend on the real time.
        val clock = object : TimeProvider {
            override fun wallClockMillis() = 1_000L
            override fun elapsedRealtime() = 0L
        }
        // The push id provider returns a constant and the backup notifier ignores its calls, so
        // only the syncer reacts to the new account.
        val repository = TotpRepository(db.totpDao(), { "push-id" }, { BackupNotifier { _, _ -> } }, syncer, clock, Dispatchers.IO)

        runBlocking {
            // A parsed 30-second, 6-digit SHA1 result; creating it is what triggers the sync.
            repository.createFromParsed(TotpParser.TotpResult("JBSWY3DPEHPK3PXP", "GitHub", "ann", 30, 6, Totp.HashAlgorithm.SHA1, null), null, null)
        }
        db.close()

        // Each received entry is a pair, and its first element is compared with the
        // accounts-updated value, so exactly one such entry must arrive.
        assertEquals(listOf(PermissionRequestType.ACCOUNTS_UPDATED.value), withApp.received.map { it.first })
        assertEquals(0, withoutApp.received.size)
    }
}
