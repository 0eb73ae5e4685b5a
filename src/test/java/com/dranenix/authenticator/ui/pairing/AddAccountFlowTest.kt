/*
 * Covers the ways to add one account through MainActivity under Robolectric: the add options from
 * Welcome and Home, site search, a picked QR image, links opened with ACTION_VIEW, camera scanning
 * with the duplicate dialog, and split backup links read partly by link and partly by scanner.
 * start launches the activity through an ActivityController whose fragment factory swaps out the
 * result screen, and remembers each controller so finish can tear them down. Scanning skips the
 * camera: scan finds the screen's PreviewView, waits for its controller and hands a QR frame
 * straight to the controller's analyzer. Tests needing stored accounts create them through the
 * repository before start, which decides whether the flow begins on Welcome or on the accounts
 * screen.
 */
package com.dranenix.authenticator.ui.pairing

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
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.database.Totp
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import android.view.View
import android.view.ViewGroup
import pairing.account.qrFrame
import start.Host
import start.awaitDestination
import start.navController

/**
 * Adding an account through MainActivity: Home's and Welcome's add buttons open the options, a
 * picked QR image adds its account, and the otpauth and QR-backup links opened in the app add
 * theirs.
 */
@RunWith(RobolectricTestRunner::class)
class AddAccountFlowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Has to be the application, since component casts it to NpApplication.
     */
    private val context: Context = Host.prepare()
    /**
     * The preferences file named packageName + "_preferences"; start writes its two flags here.
     */
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    /**
     * A getter, so each use looks the component up again instead of keeping one.
     */
    private val component get() = (context as NpApplication).generatedComponent() as AppComponent
    private val uri = "otpauth://totp/Example:alice@example.com?secret=JBFHX9CSUMMI2IFV&issuer=Example"
    /**
     * Every controller start builds, so finish can tear each one down.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun finish() {
        // Each activity goes through pause, stop and destroy in that order; the idle that follows
        // lets callbacks posted during teardown run before Host.finish.
        started.forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        Host.finish()
    }

    /** The add-account result screen comes with manual entry's issue: a plain fragment stands at its destination. */
    private fun start(intent: Intent? = null): MainActivity {
        preferences.edit().putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        // The factory has to be set before setup, which creates the activity and its fragments;
        // any class name ending in .AddAccountResultFragment becomes an empty Fragment, so that
        // destination still shows up as the current id the tests await.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".AddAccountResultFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        started += controller
        // setup runs the activity through create, start and resume before it is returned.
        return controller.setup().get()
    }

    /**
     * Reads the stored accounts blocking and keeps issuer, name and secret; the order is whatever
     * loadAll returns.
     */
    private fun saved() = runBlocking { component.totpRepositoryProvider.get().loadAll() }
        .map { listOf(it.displayedIssuer, it.displayedAccountName, it.secretKey) }

    private fun click(text: String) = compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    /**
     * Polls with the main looper idled on each pass; the text must equal a node's text exactly,
     * trailing newline included.
     */
    private fun awaitText(text: String) = compose.waitUntil(5_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun qrImage(text: String) = start.qrImage(context, text)

    @Test
    fun welcomesAddButtonOpensTheWaysToAddAnAccount() {
        // With no stored accounts the app opens on Welcome.
        openAddAccount(start(), R.id.welcomeFragment)
        compose.onNodeWithText("Import a QR code from an image").assertExists()
        compose.onNodeWithText("Enter a code manually").assertExists()
        // The tag is looked up in the unmerged tree because it sits on a child node.
        compose.onNodeWithTag("amazon_title_text", useUnmergedTree = true).assertExists()
    }

    @Test
    fun searchingSitesKeepsTheSitesWhoseTitleContainsTheTextAndTheGenericEntry() {
        openAddAccount(start(), R.id.welcomeFragment)
        // The search field is reached only after the search button is clicked.
        compose.onNodeWithTag("search_icon_button").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()

        // Lists the test tags of all site titles in tree order; the matcher at the end of this
        // file keeps only tags ending in _title_text.
        fun shownSites() = compose.onAllNodes(hasTestTagEndingWith("_title_text"), useUnmergedTree = true)
            .fetchSemanticsNodes().map { it.config[androidx.compose.ui.semantics.SemanticsProperties.TestTag] }
        compose.onNodeWithTag("search_input_field").performTextInput("ama")
        compose.waitForIdle()
        // The generic entry ("Other site") stays whatever is typed.
        assertEquals(listOf("amazon_title_text", "amazon_web_services_title_text"), shownSites())
        compose.onNodeWithText("Other site").assertExists()
        // performTextInput adds to the text already in the field, so it now holds the first query
        // followed by the upper-case one; the same two sites remain, so the filter ignores case.
        compose.onNodeWithTag("search_input_field").performTextInput("ZON")
        compose.waitForIdle()
        assertEquals(listOf("amazon_title_text", "amazon_web_services_title_text"), shownSites())
        compose.onNodeWithText("Other site").assertExists()
    }

    @Test
    fun aQrImagePickedFromHomesAddButtonAddsTheAccount() {
        runBlocking {
            // One stored account makes the app start on the accounts screen rather than Welcome,
            // so the add button there is used.
            component.totpRepositoryProvider.get().create(
                Totp("GEZDGNBVGY3TQOJQ", "GitHub", "ann", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "", null, "GitHub", "ann", 0), false)
        }
        val activity = start()
        openAddAccount(activity, R.id.accounts)

        click("Import a QR code from an image")
        // Idles so the picker launch posted by the click has happened before its intent is read.
        ShadowLooper.idleMainLooper()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The picker is answered with a file URI of a PNG holding the otpauth link as a QR code.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(qrImage(uri)))

        activity.awaitDestination(R.id.addAccountResultFragment)
        // last() skips the account created above; the new one must come after it.
        assertEquals(listOf("Example", "alice@example.com", "JBFHX9CSUMMI2IFV"), saved().last())
    }

    @Test
    fun anOtpauthLinkOpenedInTheAppIsConfirmedThenAdded() {
        val activity = start(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        // An ACTION_VIEW intent with an otpauth URI opens the add screen with a confirmation
        // rather than storing the account at once.
        activity.awaitDestination(R.id.addAccountFragment)
        awaitText("Issuer: Example\nAccount: alice@example.com\n")
        compose.onNodeWithText("Add this account?").assertExists()
        // Nothing is stored until the confirmation is accepted.
        assertEquals(emptyList<Any>(), saved())

        click("ADD ACCOUNT")
        activity.awaitDestination(R.id.addAccountResultFragment)
        assertEquals(listOf(listOf("Example", "alice@example.com", "JBFHX9CSUMMI2IFV")), saved())
    }

    /**
     * Gzip then Base64 with NO_WRAP, keeping the output on one line for the JSON string and the
     * query parameter.
     */
    private fun gzipBase64(text: String): String {
        val bytes = java.io.ByteArrayOutputStream()
        java.util.zip.GZIPOutputStream(bytes).use { it.write(text.toByteArray()) }
        return android.util.Base64.encodeToString(bytes.toByteArray(), android.util.Base64.NO_WRAP)
    }

    @Test
    fun aQrBackupLinkOpenedInTheAppImportsItsAccountsAfterTheSelectStep() {
        // A one-account payload, later wrapped in a single part with batchSize 1 and batchIndex 0,
        // so this one link is a complete batch.
        val content = gzipBase64("""{"a":[""" +
            """{"aId":"a1","iN":"GitHub","oIN":"GitHub","uN":"ann","oUN":"ann","s":"GEZDGNBVGY3TQOJQ","tS":30,"d":6,"cT":1,"a":"SHA1","fD":{"folderId":0,"position":0}}],""" +
            """"f":[{"i":0,"n":"","iO":true},{"i":1,"n":"","iO":true}]}""")
        val part = gzipBase64("""{"batchId":"b1","batchSize":1,"batchIndex":0,"version":3,"content":"$content"}""")
        val link = Uri.Builder().scheme("lpaauth-migration").authority("offline").appendQueryParameter("data", part).build()

        val activity = start(Intent(Intent.ACTION_VIEW, link))
        // A complete batch goes straight to the select step.
        activity.awaitDestination(R.id.nav_dest_select_accounts_to_import)
        // Waits for the add button to be composed before clicking it.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(androidx.compose.ui.test.hasTestTag("add_accounts_action")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("add_accounts_action").performSemanticsAction(SemanticsActions.OnClick)

        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); saved().isNotEmpty() }
        assertEquals(listOf(listOf("GitHub", "ann", "GEZDGNBVGY3TQOJQ")), saved())
    }

    /**
     * Depth-first search of the view tree for the first PreviewView; a view that is neither a
     * PreviewView nor a ViewGroup yields null.
     */
    private fun View.previewView(): PreviewView? = when (this) {
        is PreviewView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).previewView() }
        else -> null
    }

    private fun openAddAccount(activity: MainActivity, from: Int) {
        activity.awaitDestination(from)
        // From Welcome the add button is found by its text; from the accounts screen it is found
        // by the "add" tag once composed.
        if (from == R.id.welcomeFragment) click("Add account") else {
            compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(androidx.compose.ui.test.hasTestTag("add")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("add").performSemanticsAction(SemanticsActions.OnClick)
        }
        activity.awaitDestination(R.id.addAccountFragment)
        // The options screen counts as shown once its scan entry appears.
        awaitText("Scan a QR code")
    }

    private fun openScanner(activity: MainActivity, from: Int) {
        openAddAccount(activity, from)
        click("Scan a QR code")
        activity.awaitDestination(R.id.qrScannerFragment)
    }

    /** The camera is bound to the screen's preview; its analyzer gets the frame the camera would. */
    private fun MainActivity.scan(text: String) {
        var preview: PreviewView? = null
        // The controller is set only once the camera has been bound to the preview, so the
        // analyzer can be read after this wait.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); preview = window.decorView.previewView(); preview?.controller != null }
        // Reads the analyzer from the controller's private mAnalysisAnalyzer field by reflection
        // and feeds it a 600-pixel frame of the text; if the library's field name differs, this
        // lookup fails.
        ReflectionHelpers.getField<ImageAnalysis.Analyzer>(preview!!.controller, "mAnalysisAnalyzer").analyze(qrFrame(text, 600))
    }

    @Test
    fun aFrameWithAQrCodeHandedToTheScannersAnalyzerAddsTheAccount() {
        // Grants the camera permission through the shadow application before the activity starts.
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = start()
        openScanner(activity, R.id.welcomeFragment)
        // A code that fills the frame, which zxing's reader of a lone QR code misses unless told so.
        activity.scan("otpauth://totp/Contoso:kim?secret=ONSWG4TFOQ&issuer=Contoso&period=60")

        activity.awaitDestination(R.id.addAccountResultFragment)
        // Only issuer, name and secret are compared; the link's period is not checked.
        assertEquals(listOf(listOf("Contoso", "kim", "ONSWG4TFOQ")), saved())
    }

    @Test
    fun scanningAnAccountAlreadyThereShowsTheDuplicateDialogWhoseAddAsNewAddsItUnderANewName() {
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA)
        runBlocking {
            // A stored account with the same issuer, name and secret as the link scanned below.
            component.totpRepositoryProvider.get().create(
                Totp("JBFHX9CSUMMI2IFV", "Example", "alice@example.com", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "", null, "Example", "alice@example.com", 0), false)
        }
        val activity = start()
        openScanner(activity, R.id.accounts)
        activity.scan(uri)

        awaitText("This account already exists")
        // The dialog neither stores a second copy nor leaves the scanner.
        assertEquals(1, saved().size)
        assertEquals(R.id.qrScannerFragment, activity.navController.currentDestination?.id)

        // The rename form saves only a name that differs from the one already there.
        click("ADD AS NEW")
        awaitText("SAVE")
        // SAVE starts disabled because the field still holds the existing name.
        compose.onNodeWithText("SAVE").assertIsNotEnabled()
        // Finds the text field holding the existing name and replaces its whole text.
        compose.onNode(hasSetTextAction() and hasText("alice@example.com")).performTextReplacement("alice@work.example")
        click("SAVE")
        activity.awaitDestination(R.id.addAccountResultFragment)
        // last() is the new account; the first one keeps its old name.
        assertEquals(listOf("Example", "alice@work.example", "JBFHX9CSUMMI2IFV"), saved().last())
    }

    /** The companion's export cut in two parts, each a lpaauth-migration link. */
    private fun twoPartLinks(): List<Uri> {
        val data = gzipBase64("""{"a":[""" +
            """{"aId":"a1","iN":"GitHub","oIN":"GitHub","uN":"ann","oUN":"ann","s":"JBSWY3DPEHPK3PXP","tS":30,"d":6,"cT":1,"a":"SHA1","fD":{"folderId":0,"position":0}},""" +
            """{"aId":"a2","iN":"Example","oIN":"Example","uN":"bob","oUN":"bob","s":"GEZDGNBVGY3TQOJQ","tS":60,"d":8,"cT":2,"a":"SHA256","fD":{"folderId":0,"position":1}}],""" +
            """"f":[{"i":0,"n":"","iO":true},{"i":1,"n":"","iO":true}]}""")
        // A chunk size of one more than half yields two chunks, e.g. 151 and 150 characters for a
        // length of 301, matching batchSize 2.
        return data.chunked(data.length / 2 + 1).mapIndexed { index, chunk ->
            val part = gzipBase64("""{"batchId":"b1","batchSize":2,"batchIndex":$index,"version":3,"content":"$chunk"}""")
            Uri.Builder().scheme("lpaauth-migration").authority("offline").appendQueryParameter("data", part).build()
        }
    }

    @Test
    fun aLinkToOnePartOfABackupOpensTheScannerWhichReadsTheOtherPart() {
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA)
        // Destructuring takes the first two links; the chunking yields exactly two.
        val (first, second) = twoPartLinks()
        // Opening only the first part goes to the scanner, which waits for the rest of the batch.
        val activity = start(Intent(Intent.ACTION_VIEW, first))
        activity.awaitDestination(R.id.qrScannerFragment)
        // The batch banner asks for the part still missing.
        awaitText("Scan QR code 2 of 2")
        // No account is stored while the batch is incomplete.
        assertEquals(emptyList<Any>(), saved())

        activity.scan(second.toString())
        // The scanner shows the finished batch for a moment before the select step.
        compose.waitUntil(5_000) {
            // Each pass advances the main looper's clock by 100 ms, so the delayed move to the
            // select step can run inside the wait; a plain idle runs only tasks already due.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            activity.navController.currentDestination?.id == R.id.nav_dest_select_accounts_to_import
        }
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(androidx.compose.ui.test.hasTestTag("add_accounts_action")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("add_accounts_action").performSemanticsAction(SemanticsActions.OnClick)

        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); saved().size == 2 }
        // Both accounts, in payload order, compared without sorting.
        assertEquals(listOf(listOf("GitHub", "ann", "JBFHX9CSUMMI2IFV"), listOf("Example", "bob", "GEZDGNBVGY3TQOJQ")), saved())
    }

    @Test
    fun theScannersHintAndTheStopQuestionOfABatch() {
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = start(Intent(Intent.ACTION_VIEW, twoPartLinks().first()))
        activity.awaitDestination(R.id.qrScannerFragment)
        awaitText("Scan QR code 2 of 2")
        // The can't-scan button opens the hint; its button (Not now) closes it.
        compose.onNodeWithTag("cant_scan_qr_code_action").performSemanticsAction(SemanticsActions.OnClick)
        // Matches the hint by a substring of its text.
        compose.waitUntil(5_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Hold the phone steady", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The hint's one button carries the confirm tag.
        compose.onNodeWithTag("alert_dialog_confirm_action").performSemanticsAction(SemanticsActions.OnClick)
        // Back during the batch asks first; Stop drops the part scanned and leaves the scanner.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitText("Stop importing?")
        compose.onNodeWithTag("alert_dialog_confirm_action").performSemanticsAction(SemanticsActions.OnClick)
        // Waits only until the scanner is gone; where the app goes next is not checked.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); activity.navController.currentDestination?.id != R.id.qrScannerFragment }
        assertEquals(emptyList<Any>(), saved())
    }

    @Test
    fun aBackupLinkIsRefusedWhileTheAppHoldsAccounts() {
        runBlocking {
            component.totpRepositoryProvider.get().create(
                Totp("JBFHX9CSUMMI2IFV", "Example", "alice@example.com", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "", null, "Example", "alice@example.com", 0), false)
        }
        // With an account stored, the backup link leads to the add screen with a refusal message
        // instead of the scanner.
        val activity = start(Intent(Intent.ACTION_VIEW, twoPartLinks().first()))
        activity.awaitDestination(R.id.addAccountFragment)

        awaitText("Accounts can be imported from a backup only while the app holds none.")
        // The stored account is left as it was and nothing is added.
        assertEquals(1, saved().size)
    }
}

/**
 * Matches nodes by test tag suffix; getOrElseNullable yields null for a node without a tag, and ==
 * true turns that null into false so such nodes never match.
 */
private fun hasTestTagEndingWith(suffix: String) = SemanticsMatcher("test tag ending with $suffix") {
    it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.TestTag) { null }?.endsWith(suffix) == true
}
