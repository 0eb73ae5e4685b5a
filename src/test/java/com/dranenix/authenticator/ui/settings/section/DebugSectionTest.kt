/*
 * Exercises the debug section, which is reached by the settings list's own navigation action
 * because its row is absent in this build. One test checks that the base-URL override redirects
 * the network client to a local server object. Another checks that the mocked account type is
 * stored, read back and removed again. The last two cover the feature-flag override screen. Remote
 * Config values are injected through activate() and emptied after each test. The server is created
 * with the test instance and closed afterwards.
 */
package com.dranenix.authenticator.ui.settings.section

import start.runPumpingMainLooper
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import app.di.AppComponent
import app.network.api.registerDevice
import authserver.AuthServerStandIn
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host
import start.awaitDestination
import start.navController

/**
 * The debug section. The settings list shows its row only when the build type is
 * "internalRelease"; this build's type is "release" (KeyValueStore.buildType), so the test takes
 * the list's own action to the section, the one Navigator.openSettingsSection(DEBUG) sends.
 */
@RunWith(RobolectricTestRunner::class)
class DebugSectionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    private val component get() = (context as NpApplication).generatedComponent() as AppComponent
    /**
     * A fresh server is created for each test instance and closed in finish.
     */
    private val server = AuthServerStandIn()

    @After
    fun finish() {
        // The host shuts down first, then the server closes, then the activated values are emptied
        // so the next test starts with no flags.
        Host.finish()
        server.close()
        activate(emptyMap())
    }

    /** Activates [values] as if the Remote Config server had sent them (there is no such server here). */
    @Suppress("UNCHECKED_CAST")
    private fun activate(values: Map<String, String>) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Reflection reaches the instance's private "fetched" map, which is cleared and refilled
        // in place. fetchAndActivate then makes those values the active ones.
        val fetched = FirebaseRemoteConfig::class.java.getDeclaredField("fetched").apply { isAccessible = true }
        (fetched.get(remoteConfig) as MutableMap<String, String>).run { clear(); putAll(values) }
        remoteConfig.fetchAndActivate()
    }

    private fun openDebugSection(): MainActivity {
        // With these flags seen, the start settles on Welcome.
        preferences.edit().putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true)
            .putBoolean("welcomeScreenSeen", true).commit()
        val activity = Host.startMainActivity()
        activity.awaitDestination(R.id.welcomeFragment)
        // Navigating to the nested settings graph lands on its start destination, the settings
        // list.
        activity.navController.navigate(R.id.settings_nav_graph)
        activity.awaitDestination(R.id.settingsFragment)
        // The list's end: Legal information, then the copyright, no Debug row between them.
        compose.onNode(hasScrollAction()).performScrollToNode(hasTestTag("copyright_text"))
        // After scrolling to the list's end, no node carries the Debug row's title.
        assertEquals(0, compose.onAllNodes(hasText("Debug options")).fetchSemanticsNodes().size)
        activity.navController.navigate(R.id.action_settingsFragment_to_debugSectionFragment)
        activity.awaitDestination(R.id.debugSectionFragment)
        return activity
    }

    private fun click(text: String) {
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        // This waits only for Compose idling, without advancing the main looper.
        compose.waitForIdle()
    }

    /**
     * The node's text segments are joined with joinToString's default ", ". For example, segments
     * "a" and "b" give "a, b".
     */
    private fun text(tag: String) =
        compose.onNodeWithTag(tag, useUnmergedTree = true).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString { it.text }

    @Test
    fun `the base-URL override points the push client at the URL entered`() {
        openDebugSection()
        // The description shows the default base URL before any override.
        compose.onNodeWithTag("base_url_description", useUnmergedTree = true).assertTextEquals("http://127.0.0.1:9/authentication/api/v2/")

        click("Base URL")
        // The dialog's field is replaced with the server's own base URL, and OK saves it.
        compose.onNode(hasSetTextAction()).performTextReplacement(server.baseUrl)
        click("OK")

        compose.onNodeWithTag("base_url_description", useUnmergedTree = true).assertTextEquals(server.baseUrl)
        // registerDevice runs while the main looper is pumped. The server holding the device under
        // the returned id, with the token sent, shows that the request went to the entered URL.
        val device = runPumpingMainLooper { component.clsNetProvider.get().registerDevice("fcm-token", "pairing") }
        assertEquals("fcm-token", server.devices.getValue(device.deviceId).notificationId)
    }

    @Test
    fun `the mocked account type is stored and is the account type the repository returns`() {
        openDebugSection()
        click("Freemium mocked account type")
        click("PREMIUM")
        assertEquals("PREMIUM", preferences.getString("freemiumMockedAccountType", null))
        compose.onNodeWithTag("freemium_account_type_description", useUnmergedTree = true).assertTextEquals("PREMIUM")

        // The repository returns the stored mock without asking the companion app.
        click("Request account type from PWM")
        // Only the prefix is compared, because the time after "Received at: " changes from run to
        // run.
        assertTrue(text("freemium_request_account_type_description").startsWith("Loaded(accountType=PREMIUM),\nReceived at: "))

        // UNKNOWN is no mock: the key goes (the store then reads nothing).
        click("Freemium mocked account type")
        click("UNKNOWN")
        // Choosing UNKNOWN removes the key entirely instead of storing the string.
        assertFalse(preferences.contains("freemiumMockedAccountType"))
    }

    @Test
    fun `the feature-flags row opens the override screen, whose override the app reads until it is disabled`() {
        // The flag is activated as "true" before the section is opened.
        activate(mapOf("promo_enabled" to "true"))
        // The value is read through the app's own remote-config wrapper, so it reflects any
        // override on top of the activated value.
        fun appValue() = component.remoteConfigProvider.get().remoteConfig.getValue("promo_enabled").asString()
        val overrides = context.getSharedPreferences("local_remote_config_overrides", Context.MODE_PRIVATE)
        openDebugSection().let {
            click("Firebase feature flags")
            it.awaitDestination(R.id.debugRemoteConfigOverrideFragment)
        }

        click("promo_enabled")
        click("Override")
        // "maybe" is not a boolean, which shows that the override is stored as text.
        compose.onNode(hasSetTextAction()).performTextReplacement("maybe")
        click("Save")
        assertEquals("maybe", overrides.getString("promo_enabled", null))
        assertEquals("maybe", appValue())

        // The dialog reopens with the stored override switched on. Clicking Override turns it off,
        // so Save removes the key and the app reads the activated "true" again.
        click("promo_enabled")
        click("Override")
        click("Save")
        assertFalse(overrides.contains("promo_enabled"))
        assertEquals("true", appValue())
    }

    @Test
    fun `without an override a boolean flag is offered flipped, other values as they are, a stored override as stored`() {
        // Four flags are activated, and d_stored also gets a stored override.
        activate(mapOf("a_on" to "true", "b_off" to "false", "c_color" to "blue", "d_stored" to "true"))
        context.getSharedPreferences("local_remote_config_overrides", Context.MODE_PRIVATE).edit().putString("d_stored", "true").commit()
        openDebugSection()
        click("Firebase feature flags")

        // Without an override, the switch is off. a_on ("true") is offered as "false", b_off
        // ("false") as "true", and c_color stays "blue".
        for ((key, offered) in listOf("a_on" to "false", "b_off" to "true", "c_color" to "blue")) {
            click(key)
            compose.onNodeWithText("Override").assertIsOff()
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)).assert(hasText(offered))
            click("Cancel")
        }
        // A stored override is offered as stored ("true") with the switch on, not flipped like
        // a_on.
        click("d_stored")
        compose.onNodeWithText("Override").assertIsOn()
        compose.onNode(hasSetTextAction()).assert(hasText("true"))
    }
}
