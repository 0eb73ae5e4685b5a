/*
 * Runs the backup upload and download blocks against a local cloud sync server. A three-account
 * backup is encrypted with the session's key and IV, uploaded, downloaded unchanged and decrypted
 * back to the same accounts. Error answers come back as typed exceptions. The session token comes
 * from the server's openSession, so requests carrying it are accepted, while a copy carrying
 * another token gets 401.
 */
package app.api.cloudsync

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiClient
import app.backup2.BackupData
import app.backup2.BackupDataAccount
import app.cloudsync.CloudSyncSessionInfo
import com.dranenix.authenticator.ext.NpHttpException
import com.dranenix.authenticator.ext.UnauthorizedException
import com.dranenix.authenticator.repository.cloudsync.CloudSyncEncryptor
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.cloudsync.CloudSyncServer

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CloudSyncTransferTest {
    private val server = CloudSyncServer()
    private val gson = Gson()
    /**
     * This base URL is port 1 on loopback; the tests reach the server through the session's
     * serverBaseUrl.
     */
    private val client = ApiClient(OkHttpClient(), gson, "http://127.0.0.1:1/", Dispatchers.IO)
    private val session = CloudSyncSessionInfo(
        sessionID = "s1", sessionToken = server.openSession("user@example.com"), userID = "7",
        username = "user@example.com", encryptionKey = "000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f",
        encryptionIV = "0f0e0d0c0b0a09080706050403020100", serverBaseUrl = server.baseUrl,
    )

    @After
    fun stop() = server.stop()

    /**
     * An account whose id is built from the issuer, with a 30-second period, 6 digits and SHA1, in
     * folder 0 at position 0.
     */
    private fun account(issuer: String, secret: String) = BackupDataAccount(
        "id-$issuer", null, issuer, issuer, "me", "me", false, secret, 30, 6, 1L, false, "SHA1",
        BackupDataAccount.FolderData(0, 0),
    )

    @Test
    fun backupUploadedThenDownloadedIsTheSameBlobAndDecryptsToTheAccounts() = runBlocking {
        val backup = BackupData().apply {
            accounts = listOf(account("GitHub", "JBSWY3DPEHPK3PXP"), account("Mail", "GEZDGNBV"), account("Bank", "MFRGGZDF"))
        }
        val encryptor = CloudSyncEncryptor()
        val blob = encryptor.encryptBackup(session, gson.toJson(backup))
        // Encrypted blobs begin with "!", and this test requires that.
        assertTrue(blob.startsWith("!"))

        // The blocks are suspend blocks run by withContext on the client's IO dispatcher. The
        // server must keep the blob exactly as sent.
        withContext(client.ioDispatcher, UploadBackupBlock(client, session, blob))
        assertEquals(blob, server.storedBackup("user@example.com"))
        val downloaded = withContext(client.ioDispatcher, DownloadBackupBlock(client, session))

        assertEquals(blob, downloaded)
        val restored = gson.fromJson(encryptor.decryptBackup(session, downloaded), BackupData::class.java)
        // Comparing the account lists checks that the JSON round trip through encryption keeps
        // every field.
        assertEquals(backup.accounts, restored.accounts)
    }

    @Test
    fun serverAnswersNothingStoredUnknownSessionAndMultifactor() = runBlocking {
        // Each test gets a new server with nothing uploaded, so the download answers 404 as
        // NpHttpException.
        try {
            withContext(client.ioDispatcher, DownloadBackupBlock(client, session))
            fail("nothing is stored")
        } catch (e: NpHttpException) {
            assertEquals(404, e.statusCode)
        }
        try {
            // An unknown token must surface as UnauthorizedException carrying 401.
            withContext(client.ioDispatcher, DownloadBackupBlock(client, session.copy(sessionToken = "expired")))
            fail("the session is unknown")
        } catch (e: UnauthorizedException) {
            assertEquals(401, e.statusCode)
        }
        // Multifactor reads as enabled for this user until the server's flag is cleared.
        assertTrue(withContext(client.ioDispatcher) { client.checkMultifactorEnabled(session) })
        server.setMultifactorEnabled("user@example.com", false)
        assertFalse(withContext(client.ioDispatcher) { client.checkMultifactorEnabled(session) })
    }
}
