// Waits outside the test build until CloudSyncRepository's dependencies are in the build (TotpRepository,
// SortedFoldersUseCase, CloudSyncAnalytics, AnalyticsParams, MitaLinRunner, BackupableDataRestorer,
// StringResources, CloudSyncUtils). It passed against stand-ins of those with the members named here;
// then move it to src/test/java and build repository() and the restorer from the real classes.
package com.dranenix.authenticator.repository.cloudsync

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.CloudSyncAnalytics
import app.analytics.Prov
import app.api.ApiClient
import app.backup4.BackupableDataProvider
import app.backup4.BackupableDataRestorer
import app.cloudsync.CloudSyncSessionInfo
import app.database.Totp
import app.database.TotpRepository
import app.folders.SortedFoldersUseCase
import app.prefs.NpPreferences
import app.resources.StringResources
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mitalin.MitaLinRunner
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.cloudsync.CloudSyncServer
import totp.TimeProvider

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CloudSyncRepositoryTest {
    private val server = CloudSyncServer()
    private val session = CloudSyncSessionInfo(
        "s1", server.openSession("user@example.com"), "7", "user@example.com",
        "000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f", "0f0e0d0c0b0a09080706050403020100", server.baseUrl,
    )
    private val restorer = BackupableDataRestorer()
    private val prefs = NpPreferences(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("p", 0))

    private fun totp(id: Int, issuer: String, secret: String) = Totp(
        secret, issuer, "me", 30, 6, Totp.HashAlgorithm.SHA1, id, 1_700_000_000_000L + id, "push-$id", null, issuer, "me", 0,
    )

    private fun repository(totps: List<Totp>): CloudSyncRepository {
        val totpRepository = TotpRepository(totps.toMutableList(), false)
        return CloudSyncRepository(
            prefs, CloudSyncEncryptor(), Gson(), ApiClient(OkHttpClient(), Gson(), "http://127.0.0.1:1/", Dispatchers.IO),
            object : TimeProvider { override fun wallClockMillis() = 5L; override fun elapsedRealtime() = 5L }, CloudSyncAnalytics { Prov() }, MitaLinRunner(),
            BackupableDataProvider(SortedFoldersUseCase(totpRepository), totpRepository, Dispatchers.IO), restorer,
            StringResources(), { "local-key" }, "Pixel",
        )
    }

    @After
    fun stop() = server.stop()

    @Test
    fun uploadedBackupRestoresTheSameAccounts() = runBlocking {
        val totps = listOf(totp(1, "GitHub", "JBSWY3DPEHPK3PXP"), totp(2, "Mail", "GEZDGNBV"), totp(3, "Bank", "MFRGGZDF"))
        repository(totps).uploadBackup(session)
        assertTrue(server.storedBackup("user@example.com")!!.startsWith("!"))

        repository(emptyList()).restoreBackup(session)

        assertEquals(totps.map { it.secretKey }, restorer.restored!!.map { it.secret })
        assertEquals(totps.map { it.displayedIssuer }, restorer.restored!!.map { it.issuerName })
    }

    @Test
    fun restoreWithNothingStoredIsEmptyBackup() = runBlocking {
        try {
            repository(emptyList()).restoreBackup(session)
            fail()
        } catch (e: CloudSyncRepository.EmptyBackupDataException) {
        }
    }
}
