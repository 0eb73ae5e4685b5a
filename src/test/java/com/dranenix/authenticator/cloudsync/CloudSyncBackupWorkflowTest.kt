package com.dranenix.authenticator.cloudsync

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import app.api.cloudsync.UploadBackupBlock
import app.cloudsync.CloudSyncSessionInfo
import app.cloudsync.CloudSyncSessionInfoRaw
import app.database.Totp
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow.BackupState
import com.dranenix.authenticator.cloudsync.CloudSyncSessionChecker.SessionInfoResult
import com.dranenix.authenticator.repository.cloudsync.CloudSyncEncryptor
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.Host
import stubs.cloudsync.CloudSyncServer
import stubs.lpandroid.CompanionCloudSyncProvider

/** The backup workflow's rules, with the app's own component, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CloudSyncBackupWorkflowTest {
    private val context: Context = Host.prepare()
    /**
     * Default shared-preferences file, where the workflow's cloud_sync flags are written and read
     * back.
     */
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    /**
     * A getter, so each use asks the current application for its component instead of keeping one.
     */
    private val component get() = (context as NpApplication).generatedComponent() as AppComponent
    private val server = CloudSyncServer()
    private val key = "000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f"
    private val iv = "0f0e0d0c0b0a09080706050403020100"
    /**
     * The server issues this token at construction, so the session below is one the server
     * accepts.
     */
    private val token = server.openSession("user@example.com")
    private val session = CloudSyncSessionInfo("s1", token, "7", "user@example.com", key, iv, server.baseUrl)

    @After
    fun stop() {
        server.stop()
        Host.finish()
    }

    /** Adds an account as the add-account screens do, telling the backup. */
    private fun addAccount() = runBlocking {
        // Passing true is what lets the change reach the backup workflow, as the account-change
        // test shows.
        component.totpRepositoryProvider.get()
            .create(Totp("JBSWY3DPEHPK3PXP", "GitHub", "me", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "", null, "GitHub", "me", 0), true)
    }

    /**
     * Polls up to 250 times, 20 ms apart, idling the main looper before each check, and fails with
     * the actual state if it never matches.
     */
    private fun awaitState(workflow: CloudSyncBackupWorkflow, state: BackupState) {
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (workflow.uiState.value == state) return
            Thread.sleep(20)
        }
        assertEquals(state, workflow.uiState.value)
    }

    /** The server holds [json] encrypted with the session's key, as another install would leave it. */
    private fun storeOnServer(json: String) = runBlocking {
        val client = component.cloudSyncRepositoryProvider.get().apiClient
        // Uploads through the API client's block on its IO dispatcher, bypassing the repository,
        // so the stored backup is only the given JSON, encrypted.
        withContext(client.ioDispatcher, UploadBackupBlock(client, session, CloudSyncEncryptor().encryptBackup(session, json)))
    }

    private fun checkBackupOnServer(): CloudSyncBackupWorkflow {
        val workflow = component.backupWorkflowProvider.get()
        // checkBackupOnServer works on the pending session, and Progress is the state the check
        // starts from.
        workflow.pendingAccount = session
        workflow.setState(BackupState.Progress)
        runBlocking { workflow.checkBackupOnServer() }
        return workflow
    }

    @Test
    fun nothingOnTheServerBacksUpAtOnceAndMarksTheBackupFinished() {
        addAccount()
        // The unfinished mark is set first so the test can see the completed backup clear it.
        preferences.edit().putBoolean("cloud_sync_unfinished_backup", true).commit()

        val workflow = checkBackupOnServer()

        awaitState(workflow, BackupState.Idle)
        assertNotNull(server.storedBackup("user@example.com"))
        assertTrue(preferences.getBoolean("cloud_sync_enabled", false))
        assertFalse(preferences.getBoolean("cloud_sync_unfinished_backup", true))
    }

    @Test
    fun aBackupOfAnotherDeviceIsReplacedOnlyAfterAsking() {
        addAccount()
        // Uploading under one local key and then switching to another makes the stored backup look
        // like another install's.
        preferences.edit().putString("cloud_sync_local_key", "other-install").commit()
        runBlocking { component.cloudSyncRepositoryProvider.get().uploadBackup(session) }
        val othersBackup = server.storedBackup("user@example.com")
        preferences.edit().putString("cloud_sync_local_key", "this-install").commit()

        val workflow = checkBackupOnServer()

        // The check stops at the dialog at once, and the other device's backup stays on the server
        // unchanged.
        assertTrue(workflow.uiState.value is BackupState.ReplacePreviousBackupDialog)
        assertEquals(othersBackup, server.storedBackup("user@example.com"))
    }

    @Test
    fun aBackupWithoutDeviceInfoAsksUnlessThisInstallBackedUpBefore() {
        addAccount()
        storeOnServer("""{"accounts":[{"accountID":"a","issuerName":"Mail","originalIssuerName":"Mail","userName":"me","originalUserName":"me","secret":"GEZDGNBV","timeStep":30,"digits":6}]}""")

        // A backup with no device info gets the generic dialog. Once an earlier backup time is
        // recorded, the check overwrites it without asking, and the local secret appears in the
        // new upload.
        assertEquals(BackupState.ReplacePreviousBackupDialogGeneric, checkBackupOnServer().uiState.value)

        preferences.edit().putLong("cloud_sync_last_backup_time", 5L).commit()
        val workflow = checkBackupOnServer()
        awaitState(workflow, BackupState.Idle)
        assertTrue(CloudSyncEncryptor().decryptBackup(session, server.storedBackup("user@example.com")!!).contains("JBSWY3DPEHPK3PXP"))
    }

    @Test
    fun anAccountChangeStartsABackupOnlyWithCloudSyncOn() {
        val workflow = component.backupWorkflowProvider.get()
        addAccount()
        ShadowLooper.idleMainLooper()
        // With cloud_sync_enabled unset, an account change leaves the workflow Idle.
        assertEquals(BackupState.Idle, workflow.uiState.value)

        preferences.edit().putBoolean("cloud_sync_enabled", true).commit()
        addAccount()

        // No password manager here: the backup stops at its dialog, the unfinished mark set.
        awaitState(workflow, BackupState.LpNotInstalledDialog)
        assertTrue(preferences.getBoolean("cloud_sync_unfinished_backup", false))
    }

    @Test
    fun sessionsAreCheckedForTwoFactorAndValidity() = runBlocking {
        val checker = component.cloudSyncSessionCheckerProvider.get()
        fun raw(token: String?) = CloudSyncSessionInfoRaw("s1", token, "7", "user@example.com", key, iv, server.baseUrl)

        // A server-issued token succeeds, while a null or unknown token is an invalid session.
        // With the user's two-factor turned off on the server, the check fails only when the
        // second argument asks for two-factor.
        assertEquals(SessionInfoResult.Success(session), checker.resolveSessionState(raw(token), true))
        assertEquals(SessionInfoResult.ErrorInvalidSession, checker.resolveSessionState(raw(null), true))
        assertEquals(SessionInfoResult.ErrorInvalidSession, checker.resolveSessionState(raw("expired"), true))
        server.setMultifactorEnabled("user@example.com", false)
        assertEquals(SessionInfoResult.ErrorMfaDisabled, checker.resolveSessionState(raw(token), true))
        assertEquals(SessionInfoResult.Success(session), checker.resolveSessionState(raw(token), false))
    }

    @Test
    fun thePasswordManagersSessionIsTakenOnlyFromAnInstallWithItsSignatures() = runBlocking {
        val checker = component.cloudSyncSessionCheckerProvider.get()
        // With nothing installed, loading fails as not installed. A package and provider under the
        // right names are still refused, because they lack the expected signatures.
        assertEquals(SessionInfoResult.ErrorLpNotInstalled, checker.loadSessionInfo(false))

        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.dranenix.lpandroid" })
        Robolectric.buildContentProvider(CompanionCloudSyncProvider::class.java).create(ProviderInfo().apply {
            authority = "com.dranenix.lpandroid.provider.cloudsync"
            packageName = "com.dranenix.lpandroid"
        })
        assertEquals(SessionInfoResult.ErrorLpSignatureMismatch, checker.loadSessionInfo(false))
    }
}
