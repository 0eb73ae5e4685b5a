/*
 * Drives the appearance section's language sheet in a hosted activity and checks what it writes to
 * AppCompat's application locales. The test opens the section through openSettingsSection and
 * clicks list items by test tag. The After step restores an empty locale list and settles the main
 * looper before Host.finish, so the next test in the process starts with no app language.
 */
package com.dranenix.authenticator.ui.settings.section

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.os.LocaleListCompat
import com.dranenix.authenticator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination
import start.openSettingsSection

/** The language sheet of the appearance section. */
@RunWith(RobolectricTestRunner::class)
class LanguageDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()

    @After
    fun finish() {
        // The app's languages are process-wide.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        // Idles the main looper repeatedly so that work posted by the locale change runs before
        // Host.finish tears the host down.
        repeat(10) { ShadowLooper.idleMainLooper() }
        Host.finish()
    }

    private fun click(tag: String) {
        // useUnmergedTree finds tags set on child nodes that a merged row would hide. The click is
        // sent as a semantics action, and the looper is then idled so that the navigation and
        // locale changes it posts take effect before the next assertion.
        compose.onNodeWithTag(tag, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun choosingALanguageSetsTheAppsLanguageAndTheDefaultClearsIt() {
        val activity = compose.openSettingsSection(context, "Appearance", R.id.appearanceSectionFragment)
        click("themeLanguageMenu")
        activity.awaitDestination(R.id.settingsLanguageDialog)

        click("en_language_list_item")
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // Tags follow the pattern language code plus "_language_list_item". This tag carries no
        // code, which marks the default entry; choosing it leaves the locale list empty.
        click("_language_list_item")
        assertEquals("", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }
}
