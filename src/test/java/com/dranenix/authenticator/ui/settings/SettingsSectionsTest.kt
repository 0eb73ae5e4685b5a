package com.dranenix.authenticator.ui.settings

import android.content.Context
import android.content.res.Configuration
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.graphics.Color
import app.theme.colors.AppColorSchemes
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination
import start.navController

/** The settings sections as MainActivity reaches them through the navigation graph. */
@RunWith(RobolectricTestRunner::class)
class SettingsSectionsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @After
    fun finish() {
        // The mode is process-wide, and changing it recreates the open activities (whose Welcome
        // would track a view again, late, on a client about to shut down): the activities close
        // first, then the mode goes back.
        started.forEach { it.pause().stop().destroy() }
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        ShadowLooper.idleMainLooper()
        isDebugInspectorInfoEnabled = false
        Host.finish()
    }

    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** A returning user without accounts: the start lands on the welcome screen. */
    private fun startAtWelcome(): MainActivity {
        preferences.edit().putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        started += controller
        val activity = controller.get()
        activity.awaitDestination(R.id.welcomeFragment)
        // Welcome's view tracking reads the account count off the main thread and then marks the
        // screen seen; it lands before the test goes on (and before the analytics client closes).
        preferences.edit().remove("welcomeScreenSeen").commit()
        repeat(250) {
            if (preferences.getBoolean("welcomeScreenSeen", false)) return activity
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return activity
    }

    private fun click(tag: String) {
        compose.onNodeWithTag(tag, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()
    }

    /** Welcome's settings action, then the section's row in the settings list. */
    private fun MainActivity.openSection(title: String, destination: Int) {
        click("settings_action")
        awaitDestination(R.id.settingsFragment)
        // The list is longer than Robolectric's screen: rows below it are composed on scrolling.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(title))
        compose.onNodeWithText(title).performSemanticsAction(SemanticsActions.OnClick)
        awaitDestination(destination)
    }

    @Test
    fun settingsListOpensTheSectionsInTheBuild() {
        val activity = startAtWelcome()
        activity.openSection("Appearance", R.id.appearanceSectionFragment)
        compose.onNodeWithText("Theme").assertExists()
        compose.onNodeWithText("Language").assertExists()
    }

    @Test
    fun choosingDarkSavesItAndTheNextStartRunsInNightMode() {
        val activity = startAtWelcome()
        activity.openSection("Appearance", R.id.appearanceSectionFragment)

        click("themeMenu")
        activity.awaitDestination(R.id.themeSelectorDialog)
        click("theme_option_DARK")

        assertEquals("DARK", preferences.getString("selectedAppTheme", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        val next = startAtWelcome()
        assertEquals(
            Configuration.UI_MODE_NIGHT_YES,
            next.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        )
    }

    @Test
    fun inNightModeWelcomeIsDrawnInTheDarkColours() {
        isDebugInspectorInfoEnabled = true
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        startAtWelcome()
        val backgrounds = backgrounds()
        assertTrue(backgrounds.toString(), AppColorSchemes.dark().background.primary in backgrounds)
    }

    @Test
    fun inNightModeTheSettingsListAndItsSectionsAreDrawnInTheDarkColours() {
        isDebugInspectorInfoEnabled = true
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        val activity = startAtWelcome()
        click("settings_action")
        activity.awaitDestination(R.id.settingsFragment)
        assertDarkBackgrounds()

        activity.navController.navigate(R.id.action_settingsFragment_to_legalSectionFragment)
        activity.awaitDestination(R.id.legalSectionFragment)
        assertDarkBackgrounds()
    }

    /** The app's dark background is drawn, and neither Material's light default nor Material 3's. */
    private fun assertDarkBackgrounds() {
        val backgrounds = backgrounds()
        assertTrue(backgrounds.toString(), AppColorSchemes.dark().background.primary in backgrounds)
        assertFalse(backgrounds.toString(), Color.White in backgrounds || Color(0xFFFEF7FF) in backgrounds)
    }

    /**
     * The colours the screen's surfaces are drawn in, as their background modifiers hold them (they
     * keep their values for inspection only when composed with isDebugInspectorInfoEnabled on).
     */
    private fun backgrounds(): List<Any?> =
        compose.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { it.layoutInfo.getModifierInfo() }
            .map { it.modifier }.filterIsInstance<InspectableValue>().filter { it.nameFallback == "background" }
            .map { it.valueOverride }

    @Test
    fun screenshotsOffSecuresTheWindowAndOnLeavesItOpen() {
        val secured = startAtWelcome()
        assertNotEquals(0, secured.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)

        preferences.edit().putBoolean("screenshotsAllowed", true).commit()
        val open = startAtWelcome()
        assertEquals(0, open.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Test
    fun theScreenshotsSwitchSetsTheFlagOnTheWindowAtOnce() {
        val activity = startAtWelcome()
        activity.openSection("Screenshots", R.id.screenshotsSectionFragment)

        click("switch_option")
        assertEquals(true, preferences.getBoolean("screenshotsAllowed", false))
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)

        click("switch_option")
        assertEquals(false, preferences.getBoolean("screenshotsAllowed", true))
        assertNotEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }
}
