/*
 * Tests PIN setting and checking in AuthMethodRepository, and how BiometricAuthCallback maps
 * prompt answers to AuthResult values, on an application prepared by Host with a real database.
 * The runner, repository, biometric authenticator and migration depend on one another, so the init
 * block builds them in order, and the earlier objects get lambdas that read the lateinit fields
 * later. Most dispatchers are unconfined, but the runner also takes Main, so checkup state updates
 * need the main looper idled.
 */
package applock

import accountsync.AccountSyncer
import accountsync.AuthenticatorUpToDateChecker
import android.os.Handler
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.cloudsync.CloudSyncStatusProvider
import app.database.TotpRepository
import app.di.BaseApplication
import app.netutil.MiscHelpers
import app.prefs.NpPreferences
import app.ui.BiometricAuthCallback
import app.ui.BiometricAuthenticator.AuthResult
import app.ui.BiometricAuthenticatorImpl
import app.ui.BiometricKeyGenerator
import app.ui.BiometricMigration
import appcontext.AppContextProvider
import com.dranenix.authenticator.cloudsync.BackupNotifier
import com.dranenix.authenticator.database.authenticator.buildAuthenticatorDatabase
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.gson.Gson
import connection.ConnectedWearNodesProvider
import crypto.tag.TagKeyStore
import dialog.DialogManager
import editor.WearMessageCommunicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mitalin.MitaLinAction
import mitalin.MitaLinRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import rootdetection.RootDetector
import totp.PreferenceTimeProvider
import start.Host
import wearable.WearableStandIn

@RunWith(AndroidJUnit4::class)
class AuthMethodRepositoryTest {
    private val app = Host.prepare() as BaseApplication
    private val prefs = NpPreferences(app.getSharedPreferences("pin", 0))
    private val db = buildAuthenticatorDatabase(app, prefs, Gson())
    private val totps = TotpRepository(db.totpDao(), { "id" }, { BackupNotifier { _, _ -> } },
        WearableStandIn(app).let { AccountSyncer(WearMessageCommunicator(it.messageClient, Dispatchers.Unconfined),
            ConnectedWearNodesProvider(it.nodeClient, it.capabilityClient, Dispatchers.Unconfined), CoroutineScope(Dispatchers.Unconfined)) },
        PreferenceTimeProvider(prefs), Dispatchers.Unconfined)
    private lateinit var repository: AuthMethodRepository
    private lateinit var biometrics: BiometricAuthenticatorImpl
    private lateinit var migration: BiometricMigration
    /**
     * The runner takes lambdas for the repository and the biometrics because those fields are
     * assigned only in init, after the runner exists.
     */
    private val runner = MitaLinRunner({ repository }, prefs, RootDetector(),
        AuthenticatorUpToDateChecker(FakeAppUpdateManager(app)), { biometrics },
        CloudSyncStatusProvider(prefs, totps), Dispatchers.Unconfined, Dispatchers.Main)

    init {
        // Migration is passed as a lambda because it is built last and needs both the repository
        // and the biometrics.
        repository = AuthMethodRepository(prefs, TagKeyStore(), MiscHelpers(), BiometricKeyGenerator(), runner,
            { migration }, AppContextProvider(app), Dispatchers.Unconfined)
        biometrics = BiometricAuthenticatorImpl(app, repository, Handler(Looper.getMainLooper())) { migration }
        migration = BiometricMigration(prefs, repository, biometrics, DialogManager())
    }

    @After
    fun finish() = Host.finish()

    /**
     * Idles the main looper for 200 rounds, sleeping 10 ms in each round while the state object is
     * still the one first read (compared by identity). It then reports whether the pattern-lock
     * checkup item is completed, and first throws if no such item exists.
     */
    private fun pinLockDone(): Boolean {
        val before = runner.state.value
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runner.state.value !== before) return@repeat
            Thread.sleep(10)
        }
        return runner.state.value.items.first { it.action == MitaLinAction.EnablePatternLock }.isCompleted
    }

    @Test
    fun setPinTurnsTheLockOnAndOnlyTheCurrentPinMatches() = runBlocking {
        // runCheckup fills the runner's state, and with no PIN set the pattern-lock item is not
        // yet completed.
        runner.runCheckup()
        assertFalse(pinLockDone())

        // setPin must update the checkup state, because the next wait finds the item completed;
        // pinLength follows the digit count of the latest PIN.
        repository.setPin("1234")
        assertTrue(pinLockDone())
        assertEquals(4, repository.pinLength)
        assertEquals(PinMatchResult.Match, repository.validatePin("1234"))
        assertEquals(PinMatchResult.Mismatch, repository.validatePin("9999"))

        // A new PIN replaces the old one, so the old value stops matching and the length becomes
        // 6.
        repository.setPin("567890")
        assertEquals(6, repository.pinLength)
        assertEquals(PinMatchResult.Mismatch, repository.validatePin("1234"))
        assertEquals(PinMatchResult.Match, repository.validatePin("567890"))
    }

    @Test
    fun biometricPromptAnswersMapToResults() {
        val results = mutableListOf<AuthResult>()
        // The callback reports each answer through resultCallback, which collects them in call
        // order.
        biometrics.resultCallback = { results += it }
        val callback = BiometricAuthCallback(biometrics)
        // In BiometricPrompt, codes 7 and 9 are lockout and permanent lockout, and both map to the
        // same lockout result. Code 13 is the negative button and 10 is a user cancel.
        // onAuthenticationFailed gives a failed attempt.
        callback.onAuthenticationError(7, "")
        callback.onAuthenticationError(9, "")
        callback.onAuthenticationError(13, "")
        callback.onAuthenticationError(10, "")
        callback.onAuthenticationFailed()
        assertEquals(
            listOf(AuthResult.ERROR_LOCKOUT_CAUSED_TOO_MANY_ATTEMPTS,
                AuthResult.ERROR_LOCKOUT_CAUSED_TOO_MANY_ATTEMPTS, AuthResult.NEGATIVE_BUTTON,
                AuthResult.CANCELLED, AuthResult.FAILED_ATTEMPT),
            results
        )
    }
}
