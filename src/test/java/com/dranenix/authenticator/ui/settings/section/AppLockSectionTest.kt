/*
 * Exercises the app-lock section. It turns the PIN lock on through the set-PIN screen, with the
 * PIN entered and then confirmed, and changes or removes it through an unlock round trip into
 * AppLockActivity. It also turns fingerprint unlock on through the shadow biometric prompt. The
 * repository is seeded before the section opens when a test needs the lock already on. unlockWith
 * stands in for the system: it takes the intent that MainActivity started for a result, runs
 * AppLockActivity with it, answers it and hands the result back.
 */
package com.dranenix.authenticator.ui.settings.section

import android.app.Activity
import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import app.di.AppComponent
import applock.PinMatchResult
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import com.dranenix.authenticator.ui.authentication.AppLockActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination
import start.navController
import start.openSettingsSection

/** The app-lock section, opened from the settings list as MainActivity reaches it. */
@RunWith(RobolectricTestRunner::class)
class AppLockSectionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()
    /**
     * This is a getter, so the component and the repository below it are looked up again on each
     * access, always from the application that Host.prepare set up.
     */
    private val component get() = (context as NpApplication).generatedComponent() as AppComponent
    private val repository get() = component.authMethodRepositoryProvider.get()

    @After
    fun finish() = Host.finish()

    /** A start without accounts (the welcome screen; the lock is off), then the App lock row. */
    private fun openSection() = compose.openSettingsSection(context, "App lock", R.id.appLockSectionFragment)

    /**
     * Ten rounds of main-looper idling plus Compose idling let chains of posted work and
     * recomposition settle before the next step.
     */
    private fun idle() = repeat(10) { ShadowLooper.idleMainLooper(); compose.waitForIdle() }

    private fun click(text: String) {
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        idle()
    }

    /**
     * Each digit is clicked by its visible label, so "1234" clicks "1", "2", "3" and "4" on the
     * keypad.
     */
    private fun typePin(pin: String) = pin.forEach { click(it.toString()) }

    /** The unlock the section asked for, started as the system would, answered with [pin]. */
    private fun unlockWith(main: MainActivity, pin: String?) {
        // Reading the next started activity consumes the request the section made. It must target
        // AppLockActivity, or the unlock round trip below would drive the wrong screen.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(AppLockActivity::class.java.name, request.intent.component?.className)
        val controller = Robolectric.buildActivity(AppLockActivity::class.java, request.intent).setup()
        val lock = controller.get()
        // A null PIN stands for a cancel: the lock is backed out of, and it reports whatever
        // result it sets on back.
        if (pin == null) {
            @Suppress("DEPRECATION")
            lock.onBackPressed()
        } else {
            lock.awaitDestination(R.id.appLockPinFragment)
            typePin(pin)
        }
        // The lock's result code and data are delivered to MainActivity for the same request
        // intent. Only after that is the lock torn down and the main thread settled.
        shadowOf(main).receiveResult(request.intent, shadowOf(lock).resultCode, shadowOf(lock).resultIntent)
        controller.pause().stop().destroy()
        idle()
    }

    @Test
    fun theLockGoesOnWithANewPinAndChangingItAsksForTheOldOne() {
        val main = openSection()
        // The Change PIN row appears only while a lock is set.
        compose.onNodeWithText("Change PIN").assertDoesNotExist()

        click("PIN")
        main.awaitDestination(R.id.setPinFragment)
        // The PIN is typed twice, once as the entry and once as the confirmation; a match returns
        // to the section.
        typePin("1234")
        typePin("1234")
        main.awaitDestination(R.id.appLockSectionFragment)
        // hasPatternLock is the repository's report that a lock is set after the PIN is saved.
        assertTrue(repository.hasPatternLock())

        click("Change PIN")
        // Changing the PIN first asks for the old one through the unlock screen.
        unlockWith(main, "1234")
        main.awaitDestination(R.id.setPinFragment)
        typePin("5678")
        typePin("5678")
        main.awaitDestination(R.id.appLockSectionFragment)
        // validatePin suspends, so runBlocking waits for its result.
        assertEquals(PinMatchResult.Match, runBlocking { repository.validatePin("5678") })
    }

    @Test
    fun turningTheLockOffAsksForThePinAndACancelLeavesItOn() {
        // The PIN is seeded before the section opens, so the section starts with the lock on.
        repository.setPin("1234")
        val main = openSection()

        click("PIN")
        // A cancelled unlock must leave the lock on.
        unlockWith(main, null)
        assertTrue(repository.hasPatternLock())

        click("PIN")
        unlockWith(main, "1234")
        assertFalse(repository.hasPatternLock())
        compose.onNodeWithText("Change PIN").assertDoesNotExist()
    }

    @Test
    fun aVerifiedFingerprintTurnsFingerprintUnlockOn() {
        // The shadow manager reports that strong biometrics are available, so choosing Fingerprint
        // leads to a prompt instead of stopping there.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        repository.setPin("1234")
        openSection()

        click("Fingerprint")
        // The prompt session that the click opened is completed successfully, and the section then
        // stores the method.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertTrue(repository.hasAuthMethod("Fingerprint"))
    }
}
