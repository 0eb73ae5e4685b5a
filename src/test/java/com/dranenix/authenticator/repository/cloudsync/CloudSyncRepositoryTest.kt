package com.dranenix.authenticator.repository.cloudsync

import android.content.Context
import app.cloudsync.CloudSyncSessionInfo
import app.database.Totp
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host
import stubs.cloudsync.CloudSyncServer

/** The app's own repository (from its component) against the cloud-sync server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CloudSyncRepositoryTest {
    private val context: Context = Host.prepare()
    private val component get() = (context as NpApplication).generatedComponent() as AppComponent
    private val server = CloudSyncServer()
    private val session = CloudSyncSessionInfo(
        "s1", server.openSession("user@example.com"), "7", "user@example.com",
        "000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f", "0f0e0d0c0b0a09080706050403020100", server.baseUrl,
    )

    @After
    fun stop() {
        server.stop()
        Host.finish()
    }

    /**
     * Builds an account whose issuer is also its displayed issuer, with a fixed user, a 30 s
     * period, 6 digits and SHA1.
     */
    private fun totp(issuer: String, secret: String) =
        Totp(secret, issuer, "me", 30, 6, Totp.HashAlgorithm.SHA1, 0, 0L, "", null, issuer, "me", 0)

    @Test
    fun uploadedBackupRestoresTheSameAccounts() = runBlocking {
        val totps = component.totpRepositoryProvider.get()
        listOf(totp("GitHub", "JBFHX9CSUMMI2IFV"), totp("Mail", "GEZDGNBV"), totp("Bank", "MFRGGZDF")).forEach { totps.create(it, false) }
        val repository = component.cloudSyncRepositoryProvider.get()
        repository.uploadBackup(session)
        // Checks only the first character of the stored payload, which the upload is expected to
        // write.
        assertTrue(server.storedBackup("user@example.com")!!.startsWith("!"))
        totps.loadAll().forEach { totps.delete(it.localId) }

        repository.restoreBackup(session)

        // Restored accounts are sorted by displayed issuer because restore order is not asserted;
        // secrets are compared in that same order, so each stays paired with its issuer.
        val restored = totps.loadAll().sortedBy { it.displayedIssuer }
        assertEquals(listOf("Bank", "GitHub", "Mail"), restored.map { it.displayedIssuer })
        assertEquals(listOf("MFRGGZDF", "JBFHX9CSUMMI2IFV", "GEZDGNBV"), restored.map { it.secretKey })
    }

    @Test
    fun restoreWithNothingStoredIsEmptyBackup() = runBlocking {
        // The server holds nothing for this user, so restore must throw EmptyBackupDataException.
        // A normal return reaches fail(), and any other exception also fails the test.
        try {
            component.cloudSyncRepositoryProvider.get().restoreBackup(session)
            fail()
        } catch (e: CloudSyncRepository.EmptyBackupDataException) {
        }
    }
}
