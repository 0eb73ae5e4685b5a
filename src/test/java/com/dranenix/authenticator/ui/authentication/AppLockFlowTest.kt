/*
 * Drives the app lock end to end under Robolectric. Most tests seed the app component's PIN, lock
 * state and one stored account, then build MainActivity. They take the unlock request it started
 * for result and build AppLockActivity from that same intent, feed it PIN taps, biometric answers
 * or main-looper time, and check its result code, the shared lock state and the navigation
 * destination. Results go back to MainActivity by hand with receiveResult. Navigation and
 * coroutines settle asynchronously, so the idle and awaitDestination helpers pump the main looper
 * between steps.
 */
package com.dranenix.authenticator.ui.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.database.Totp
import app.di.AppComponent
import applock.AppLock
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import start.Host
import java.time.Duration
import androidx.core.os.bundleOf
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinFragment
import android.hardware.biometrics.BiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadow.api.Shadow

/**
 * The app lock as the program joins it: MainActivity launches AppLockActivity through
 * AppLockContract while the lock is on, and the unlock screens answer it.
 */
@RunWith(RobolectricTestRunner::class)
class AppLockFlowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()
    /**
     * A getter, so each use reads the component of the current application instead of holding one.
     */
    private val component get() = (context as NpApplication).generatedComponent() as AppComponent

    @After
    fun finish() = Host.finish()

    // Home's screen is the home issue's; a plain fragment stands at its destination.
    private val home = object : FragmentFactory() {
        // Only the exact home class name is swapped for an empty Fragment; every other destination
        // is built by the default factory.
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className == "com.dranenix.authenticator.ui.home.HomeFragment") Fragment()
            else super.instantiate(classLoader, className)
    }

    /** With locked, a PIN set in an earlier run: the process starts locked. */
    private fun startMain(locked: Boolean = true): ActivityController<MainActivity> {
        // With locked false, nothing is stored as a PIN and the lock state stays as the component
        // built it.
        if (locked) {
            component.authMethodRepositoryProvider.get().setPin("1234")
            component.appLockProvider.get().lockState.value = AppLock.State.LOCKED
        }
        // commit writes synchronously, so the flag is stored before the activity reads
        // preferences.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("watchPromotionScreenSeen", true).commit()
        // runBlocking waits for the account to be stored before the activity is built.
        runBlocking {
            component.totpRepositoryProvider.get().create(
                Totp("JBSWY3DPEHPK3PXP", "GitHub", "ann", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "p", null, "GitHub", "ann", 0),
                false
            )
        }
        // buildActivity only creates the controller. The factory must be set before setup runs
        // onCreate, where the nav host creates its fragments.
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = home
        return controller.setup()
    }

    /**
     * Casts the activity and the fragment found at nav_host_fragment. It throws if either is not
     * the expected type.
     */
    private val Activity.navController: NavController
        get() = ((this as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Each round runs the queued main-looper tasks, then sleeps 10 ms so background work can post
     * more; the default 25 rounds sleep about 250 ms in all.
     */
    private fun idle(times: Int = 25) = repeat(times) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }

    private fun Activity.awaitDestination(id: Int) {
        // Polls up to 250 times, 20 ms apart (about 5 s), and returns as soon as the destination
        // matches.
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (navController.currentDestination?.id == id) return
            Thread.sleep(20)
        }
        // Reached only on timeout, so the failure shows the expected and actual destination ids.
        assertEquals(id, navController.currentDestination?.id)
    }

    /** The unlock request MainActivity sent, started as the system would. */
    private fun unlockScreen(main: MainActivity): Pair<Intent, ActivityController<AppLockActivity>> {
        // nextStartedActivityForResult consumes the request, so a later call sees only a request
        // started after this one.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(AppLockActivity::class.java.name, request.intent.component?.className)
        // The intent is returned with the controller so a test can hand a result back or launch
        // the lock screen again from it.
        return request.intent to Robolectric.buildActivity(AppLockActivity::class.java, request.intent).setup()
    }

    private fun typePin(pin: String) {
        // The pad may lie below Robolectric's small screen, where a touch cannot reach it.
        pin.forEach {
            // Each digit is found by its text, and onNodeWithText fails if no node or more than
            // one node shows that digit.
            compose.onNodeWithText(it.toString()).performSemanticsAction(SemanticsActions.OnClick)
        }
        // Idles once after the whole PIN, so the check and any navigation it causes have run
        // before the test asserts.
        idle()
    }

    @Test
    fun pinUnlockOpensHomeAndAWrongPinShowsTheTriesLeft() {
        val main = startMain()
        val (request, lock) = unlockScreen(main.get())
        lock.get().awaitDestination(R.id.appLockPinFragment)

        typePin("9999")
        // One wrong PIN out of five leaves 4 tries, and the lock activity stays open.
        compose.onNodeWithText("Wrong PIN. Attempts left: 4").assertExists()
        assertTrue(!lock.get().isFinishing)

        typePin("1234")
        assertTrue(lock.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock.get()).resultCode)
        assertEquals(AppLock.State.UNLOCKED, component.appLockProvider.get().lockState.value)
        // The lock activity's result is delivered to MainActivity by hand; only then does
        // MainActivity go on to the accounts destination.
        shadowOf(main.get()).receiveResult(request, Activity.RESULT_OK, shadowOf(lock.get()).resultIntent)
        main.get().awaitDestination(R.id.accounts)
    }

    @Test
    fun fiveWrongPinsLockOutForThirtySecondsAndThenAllowAgain() {
        val main = startMain()
        val (request, lock) = unlockScreen(main.get())
        lock.get().awaitDestination(R.id.appLockPinFragment)

        // Five wrong PINs count the tries left down 4, 3, 2, 1, 0; the fifth moves to the lockout
        // screen.
        repeat(5) { typePin("9999") }
        lock.get().awaitDestination(R.id.appLockLockoutFragment)
        // Leaving the lockout screen tells the caller it ended locked out, and MainActivity closes.
        @Suppress("DEPRECATION")
        lock.get().onBackPressed()
        // Back on the lockout screen finishes with the custom RESULT_LOCKED_OUT rather than
        // RESULT_CANCELED.
        assertEquals(AppLockActivity.RESULT_LOCKED_OUT, shadowOf(lock.get()).resultCode)
        shadowOf(main.get()).receiveResult(request, AppLockActivity.RESULT_LOCKED_OUT, null)
        assertTrue(main.get().isFinishing)

        // Opened again within the 30 s, the lockout goes on; once they pass, the PIN is asked.
        val again = Robolectric.buildActivity(AppLockActivity::class.java, request).setup()
        again.get().awaitDestination(R.id.appLockLockoutFragment)
        // 25 s is inside the 30 s lockout; the 6 s that follow make 31 s, past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        assertEquals(R.id.appLockLockoutFragment, again.get().navController.currentDestination?.id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        again.get().awaitDestination(R.id.appLockPinFragment)

        typePin("1234")
        assertEquals(Activity.RESULT_OK, shadowOf(again.get()).resultCode)
    }

    @Test
    fun backgroundingPastTheLockDelayAsksAgain() {
        val main = startMain()
        unlockScreen(main.get())
        val appLock = component.appLockProvider.get()
        // Unlocked directly through the shared AppLock instead of through the screens.
        appLock.lockState.value = AppLock.State.UNLOCKED

        main.pause().stop()
        // The observer is called by hand because stopping one activity controller does not move
        // ProcessLifecycleOwner.
        component.processObserverProvider.get().onStop(ProcessLifecycleOwner.get())
        // 16 s of looper time must exceed the lock delay for the state to turn LOCKED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertEquals(AppLock.State.LOCKED, appLock.lockState.value)

        // Coming back while locked must start a new unlock request; unlockScreen fails if none was
        // started.
        main.restart().start().resume()
        unlockScreen(main.get())
    }

    /** Fingerprint unlock on, on a device with a strong biometric sensor enrolled. */
    private fun startWithBiometrics(): Pair<Intent, ActivityController<AppLockActivity>> {
        // The shadow is set before startMain so the biometric check reports an enrolled strong
        // sensor.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val main = startMain()
        // Enabled after the start but before unlockScreen builds AppLockActivity, so the lock
        // screen opens on the fingerprint destination.
        component.authMethodRepositoryProvider.get().enableFingerprint()
        return unlockScreen(main.get()).also { (_, lock) ->
            lock.get().awaitDestination(R.id.appLockFingerprintFragment)
            idle()
        }
    }

    @Test
    fun aSuccessfulBiometricAnswerUnlocksAndACancelledOneFinishesTheActivity() {
        val (_, lock) = startWithBiometrics()
        // Answers the prompt that the fingerprint screen opened.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertTrue(lock.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock.get()).resultCode)
        // On success the result intent carries AUTH_TYPE_EXTRA set to "Fingerprint".
        assertEquals("Fingerprint", shadowOf(lock.get()).resultIntent.getStringExtra("AUTH_TYPE_EXTRA"))

        // Locking again makes the next MainActivity send a new unlock request.
        component.appLockProvider.get().lockState.value = AppLock.State.LOCKED
        val (_, again) = unlockScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        again.get().awaitDestination(R.id.appLockFingerprintFragment)
        idle()
        // An error answer finishes with RESULT_CANCELED and leaves the state LOCKED, so no unlock
        // happened.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(10, "cancelled")
        idle()
        assertTrue(again.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again.get()).resultCode)
        assertEquals(AppLock.State.LOCKED, component.appLockProvider.get().lockState.value)
    }

    @Test
    fun settingPin1234TurnsTheLockOnAndTheNextStartAsksForIt() {
        val main = startMain(locked = false).get()
        main.awaitDestination(R.id.accounts)
        // The mode argument tells SetPinFragment to set a new PIN.
        main.navController.navigate(R.id.setPinFragment, bundleOf("mode" to SetPinFragment.Mode.SetPin))
        main.awaitDestination(R.id.setPinFragment)

        // A confirmation that differs starts over and saves nothing.
        typePin("1234")
        typePin("5678")
        compose.onNodeWithText("The PINs don't match. Try again.").assertExists()
        // No authMethods entry in the repository's preferences means the mismatched pair saved
        // nothing.
        assertTrue(component.authMethodRepositoryProvider.get().preferences.getStringOrNull("authMethods") == null)

        typePin("1234")
        typePin("1234")
        main.awaitDestination(R.id.accounts)
        // hasPatternLock turns true only after the matching pair is saved.
        assertTrue(component.authMethodRepositoryProvider.get().hasPatternLock())

        // The next process starts locked, and its start asks for the PIN.
        component.appLockProvider.get().lockState.value = AppLock(component.appPreferences.get()).lockState.value
        // The factory is set again because each activity has its own fragment manager.
        val next = Robolectric.buildActivity(MainActivity::class.java).apply { get().supportFragmentManager.fragmentFactory = home }.setup()
        val (_, lock) = unlockScreen(next.get())
        lock.get().awaitDestination(R.id.appLockPinFragment)
        typePin("1234")
        assertEquals(Activity.RESULT_OK, shadowOf(lock.get()).resultCode)
    }
}
