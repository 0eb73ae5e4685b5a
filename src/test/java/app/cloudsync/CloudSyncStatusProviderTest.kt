/*
 * Checks that `NpPreferences` writes reach the shared preferences file, and that
 * `CloudSyncStatusProvider` combines the cloud-sync preferences with whether the repository holds
 * any account. With no account it reports a blank status whatever the preferences say. Once an
 * account exists, it reports the stored flag, last backup time and user id.
 */
package app.cloudsync

import accountsync.AccountSyncer
import connection.ConnectedWearNodesProvider
import editor.WearMessageCommunicator
import wearable.WearableStandIn
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.database.Totp
import app.database.TotpRepository
import app.prefs.NpPreferences
import com.dranenix.authenticator.cloudsync.BackupNotifier
import com.dranenix.authenticator.database.authenticator.buildAuthenticatorDatabase
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import totp.TimeProvider

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CloudSyncStatusProviderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Mode 0 is `Context.MODE_PRIVATE`. The same file "p" is reopened below to read the value
     * back.
     */
    private val prefs = NpPreferences(context.getSharedPreferences("p", 0))
    private val db = buildAuthenticatorDatabase(context, prefs, Gson())

    @After
    fun close() = db.close()

    @Test
    fun thePreferencesOpenAgainOnceCloudSyncIsOn() {
        prefs.putBoolean("cloud_sync_enabled", true)
        // A fresh `NpPreferences` on the same file sees the value, so `putBoolean` stores it in
        // the shared preferences file.
        assertEquals(true, NpPreferences(context.getSharedPreferences("p", 0)).prefs.getBoolean("cloud_sync_enabled", false))
    }

    @Test
    fun syncCountsAsEnabledOnlyWithAccounts() = runBlocking {
        // Fixed time source; both clocks read 0.
        val time = object : TimeProvider {
            override fun wallClockMillis() = 0L
            override fun elapsedRealtime() = 0L
        }
        val repository = TotpRepository(
            db.totpDao(), { "push-id" }, { BackupNotifier { _, _ -> } }, WearableStandIn(context).let { AccountSyncer(WearMessageCommunicator(it.messageClient, Dispatchers.Unconfined), ConnectedWearNodesProvider(it.nodeClient, it.capabilityClient, Dispatchers.Unconfined), CoroutineScope(Dispatchers.Unconfined)) }, time, Dispatchers.IO,
        )
        prefs.putBoolean("cloud_sync_enabled", true)
        // The value comes first and the key second in `putLong`.
        prefs.putLong(1234L, "cloud_sync_last_backup_time")
        prefs.putString("cloud_sync_user_id_encrypted", "user@example.com")
        val provider = CloudSyncStatusProvider(prefs, repository)

        // The database is still empty, so every field is blank even though the preferences say
        // sync is on.
        assertEquals(CloudSyncStatusProvider.Status(false, false, 0L, ""), provider.provide())
        // One account is enough to turn on the reported status.
        repository.create(Totp("JBSWY3DPEHPK3PXP", "GitHub", "me", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "p", null, "GitHub", "me", 0), false)
        // The status now mirrors the three stored preferences.
        assertEquals(CloudSyncStatusProvider.Status(true, true, 1234L, "user@example.com"), provider.provide())
    }
}
