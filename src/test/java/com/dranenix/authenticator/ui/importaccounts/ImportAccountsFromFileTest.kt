/*
 * Drives the app's file-import flow end to end under Robolectric and checks both the screens
 * reached and the rows the account repository ends up holding. Each test starts with pickBackup,
 * which seeds preferences, launches the activity, walks to a source's file screen and answers the
 * picker with a copy of a test resource. The tests then wait on the UI with await or
 * awaitDestination and end by reading the repository through saved. Each click helper idles the
 * main looper afterwards, so whatever the click posted has run before the next lookup.
 * Host.prepare and Host.finish bracket every test.
 */
package com.dranenix.authenticator.ui.importaccounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import app.database.Totp.HashAlgorithm
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination
import start.navController

/**
 * Import from another authenticator's backup file, through MainActivity: Welcome's "Import
 * accounts", the source, Import, the system file picker (answered with the test backup), the
 * password when the file is encrypted, the select step, and the accounts saved.
 */
@RunWith(RobolectricTestRunner::class)
class ImportAccountsFromFileTest {
    /**
     * An empty compose rule: it sets no content and only finds the Compose hierarchy of the
     * activity the test launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The returned context is cast to NpApplication in saved, so it has to be the application
     * instance.
     */
    private val context: Context = Host.prepare()

    @After
    fun finish() = Host.finish()

    /**
     * Clicks through the semantics action rather than a touch gesture, then idles the main looper
     * so navigation or state posted by the click has run.
     */
    private fun click(tag: String) {
        compose.onNodeWithTag(tag).performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()
    }

    private fun clickText(text: String) {
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()
    }

    /** Opens the source's file screen from Welcome and answers the picker with the backup file. */
    private fun pickBackup(option: String, file: String): MainActivity {
        // Both flags are written with commit, which writes synchronously, so they are stored
        // before the activity reads them; with them set the launch is expected to land on Welcome.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true).commit()
        val activity = Host.startMainActivity()
        activity.awaitDestination(R.id.welcomeFragment)
        clickText("Import accounts")
        activity.awaitDestination(R.id.importAccountsFragment)
        // The options list is scrolled first so the wanted row is composed and can be found by its
        // tag.
        compose.onNodeWithTag("import_options").performScrollToNode(hasTestTag("import_option_$option"))
        click("import_option_$option")
        activity.awaitDestination(R.id.fromFileImportAccountsFragment)
        click("import_action")
        // Takes the intent the Import button started; the assert fails the test if it is not a
        // content picker.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The resource path is relative to the test's working directory; the copy in the cache dir
        // gives a file URI to hand back as the picker's data.
        val backup = File(context.cacheDir, file).apply { writeBytes(File("src/test/resources/import/$file").readBytes()) }
        // Delivers RESULT_OK for the picker's own intent, so the result reaches the screen that
        // launched it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backup)))
        return activity
    }

    /** Waits for the work off the main thread (file reading, decryption, the database). */
    private fun await(matcher: SemanticsMatcher, timeout: Long = 5_000) {
        // Each poll idles the main looper, so results that background work posts back are
        // delivered while waiting; waitUntil throws once the timeout passes.
        compose.waitUntil(timeout) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** Types the password into the backup password dialog and continues. */
    private fun enterPassword(password: String) {
        // The password field is found as the node that accepts text; onNode fails if the dialog
        // shows more than one such node.
        await(hasSetTextAction())
        compose.onNode(hasSetTextAction()).performTextInput(password)
        clickText("CONTINUE")
    }

    /**
     * Reads the stored accounts blocking, keeps six fields per account and sorts by issuer, so
     * expectations do not depend on the order loadAll returns.
     */
    private fun saved() = runBlocking {
        ((context as NpApplication).generatedComponent() as AppComponent).totpRepositoryProvider.get().loadAll()
    }.map { listOf(it.displayedIssuer, it.displayedAccountName, it.secretKey, it.digits, it.period, it.algorithm) }.sortedBy { it[0] as String }

    @Test
    fun encryptedAegisBackupAddsItsAccountsAfterThePasswordAndTheSelectStep() {
        val activity = pickBackup("AEGIS", "aegis_encrypted.json")
        enterPassword("correct horse")
        // An encrypted file goes through the password dialog before the select step opens.
        activity.awaitDestination(R.id.nav_dest_select_accounts_to_import)
        // The HOTP entry cannot be imported: it shows on the unsupported-accounts screen.
        click("unsupported_accounts_alert_action")
        activity.awaitDestination(R.id.unsupportedAccountsFragment)
        compose.onNodeWithText("Bank").assertExists()
        // Back from the unsupported list must return to the select step, not leave the import.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.awaitDestination(R.id.nav_dest_select_accounts_to_import)

        click("add_accounts_action")
        // Saving runs off the main thread, so the test polls until both supported accounts are
        // stored; the account listed on the unsupported screen must not be among them.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); saved().size == 2 }
        assertEquals(
            listOf(
                listOf("Example", "bob", "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", 8, 60, HashAlgorithm.SHA256),
                listOf("GitHub", "alice@example.com", "JBSWY3DPEHPK3PXP", 6, 30, HashAlgorithm.SHA1),
            ),
            saved()
        )
    }

    @Test
    fun deselectedAccountOfAPlainBackupIsLeftOut() {
        val activity = pickBackup("BITWARDEN", "bitwarden.json")
        activity.awaitDestination(R.id.nav_dest_select_accounts_to_import)
        // The account row (the first commit's checkbox row) takes the tap; its parts carry the tag.
        compose.onNode(hasClickAction() and hasAnyDescendant(hasTestTag("selectable_account_list_item_0_checkbox")), useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        click("add_accounts_action")
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); saved().isNotEmpty() }
        assertEquals(listOf("Example"), saved().map { it[0] })
    }

    @Test
    fun wrongPasswordShowsThePasswordErrorWhoseRetryAsksThePasswordAgain() {
        val activity = pickBackup("AEGIS", "aegis_encrypted.json")
        enterPassword("wrong horse")
        // Waits up to 10 s, twice the default, for the error dialog; a wrong password must leave
        // the repository empty.
        await(hasText("Unable to import the file"), 10_000)
        compose.onNodeWithText("Something went wrong. Check the password and the file.").assertExists()
        assertEquals(emptyList<Any>(), saved())

        // The retry reopens the password dialog, and the right password then reaches the select
        // step.
        clickText("RETRY PASSWORD")
        enterPassword("correct horse")
        activity.awaitDestination(R.id.nav_dest_select_accounts_to_import)
    }

    @Test
    fun anEncryptedBitwardenExportShowsTheFileErrorWithoutRetry() {
        // No password dialog comes up for this file: the error dialog appears directly, with the
        // file message instead of the password message and without the retry button.
        pickBackup("BITWARDEN", "bitwarden_encrypted.json")
        await(hasText("Unable to import the file"))
        compose.onNodeWithText("The file could not be read. Export your accounts again as an unencrypted JSON file and choose that file.").assertExists()
        compose.onNodeWithText("Something went wrong. Check the password and the file.").assertDoesNotExist()
        compose.onNodeWithText("RETRY PASSWORD").assertDoesNotExist()
    }
}
