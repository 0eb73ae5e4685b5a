/*
 * Opens the strong-biometrics promotion over the welcome screen and checks which settings intent
 * its positive action starts. That depends on whether the package manager resolves the biometric
 * enrolment action. Both the negative and the close action must return to the welcome screen. The
 * preferences are committed as the context is made, so they are in place before each start.
 * Robolectric's shadows register the enrolment activity and record started intents without
 * launching them.
 */
package com.dranenix.authenticator.ui.security.promotion.strongbiometrics

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranenix.authenticator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Host
import start.awaitDestination
import start.navController

/**
 * The strong-biometrics promotion through MainActivity. Nothing in the code navigates to it yet,
 * so the test opens its destination on MainActivity's navController, over the welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
class StrongBiometricsPromotionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare().also {
        it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true)
            .putBoolean("welcomeScreenSeen", true).commit()
    }

    @After
    fun finish() = Host.finish()

    private fun open() = Host.startMainActivity().also {
        it.awaitDestination(R.id.welcomeFragment)
        it.navController.navigate(R.id.strongBiometricsPromotionFragment)
        it.awaitDestination(R.id.strongBiometricsPromotionFragment)
        compose.onNodeWithText("Use strong biometrics").assertExists()
    }

    @Test
    fun opensBiometricEnrolmentAndCancelLeaves() {
        // A resolvable activity for the enrolment action, so the positive action finds a handler.
        val enrol = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "BiometricEnrollActivity" }
        }
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent("android.settings.BIOMETRIC_ENROLL"), enrol)
        val main = open()

        compose.onNodeWithTag("strong_biometrics_promotion_positive_action").performClick()
        // The shadow hands back the intent the activity started; nothing is launched.
        val started = shadowOf(main).nextStartedActivity
        assertEquals("android.settings.BIOMETRIC_ENROLL", started.action)
        // The extra must carry the value the screen sets; the 0 default would reveal that it is
        // missing.
        assertEquals(15, started.getIntExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 0))

        compose.onNodeWithTag("strong_biometrics_promotion_negative_action").performClick()
        main.awaitDestination(R.id.welcomeFragment)
    }

    @Test
    fun withoutAnEnrolmentScreenOpensTheSettingsAndBackLeaves() {
        // No handler is registered for the enrolment action here, so the screen falls back to the
        // general settings screen.
        val main = open()

        compose.onNodeWithTag("strong_biometrics_promotion_positive_action").performClick()
        assertEquals("android.settings.SETTINGS", shadowOf(main).nextStartedActivity.action)

        compose.onNodeWithTag("close_action").performClick()
        main.awaitDestination(R.id.welcomeFragment)
    }
}
