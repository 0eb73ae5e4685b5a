/*
 * Exercises the import source that reads split migration batches, and a second source that reads
 * single codes from images, all through MainActivity under Robolectric. Test data is built in the
 * test itself: twoPartImages nests a gzipped, Base64 payload inside two part records, wraps each
 * in an lpaauth-migration link and has qrImage draw it as a PNG in the cache dir. openImportSource
 * walks from Welcome to a source's screen, pickImages answers the image picker with several URIs
 * in one ClipData and waits for the select step, and saved reads the repository back. Screens are
 * checked by destination id and stored rows by six fields each.
 */
package com.dranenix.authenticator.ui.importaccounts

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import app.database.Totp.HashAlgorithm
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.GZIPOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import pairing.backup.googleCode
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import start.Host
import start.awaitDestination
import start.navController

/**
 * The companion's import screen through MainActivity: its migration export read from two QR images
 * picked at once (the two parts join, the select step opens, the accounts are saved), and its
 * exported file.
 */
@RunWith(RobolectricTestRunner::class)
class ImportQrImagesTest {
    /**
     * Finds the hierarchy of the launched activity; the rule sets no content itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()

    @After
    fun finish() = Host.finish()

    /**
     * Gzips the text's bytes and Base64-encodes them with NO_WRAP, so the result has no line
     * breaks and can sit inside a JSON string and a query parameter.
     */
    private fun gzipBase64(text: String): String {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(text.toByteArray()) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    /** The companion's export cut in two, each part a lpaauth-migration link drawn as a QR image. */
    private fun twoPartImages(): List<Uri> {
        // The inner payload: two accounts and two folder records, gzipped and encoded as a whole
        // before it is split.
        val data = gzipBase64("""{"a":[""" +
            """{"aId":"a1","iN":"GitHub","oIN":"GitHub","uN":"alice","oUN":"alice","s":"JBSWY3DPEHPK3PXP","tS":30,"d":6,"cT":1,"a":"SHA1","fD":{"folderId":0,"position":0}},""" +
            """{"aId":"a2","iN":"Example","oIN":"Example","uN":"bob","oUN":"bob","s":"GEZDGNBVGY3TQOJQ","tS":60,"d":8,"cT":2,"a":"SHA256","fD":{"folderId":0,"position":1}}],""" +
            """"f":[{"i":0,"n":"","iO":true},{"i":1,"n":"","iO":true}]}""")
        // The chunk size is one more than half, so the payload splits into two parts to match
        // batchSize 2: a length of 301 gives 151 and 150 characters, while a plain half of 150
        // would leave a third, one-character chunk.
        return data.chunked(data.length / 2 + 1).mapIndexed { index, chunk ->
            val part = gzipBase64("""{"batchId":"b1","batchSize":2,"batchIndex":$index,"version":3,"content":"$chunk"}""")
            qrImage(Uri.Builder().scheme("lpaauth-migration").authority("offline").appendQueryParameter("data", part).build().toString(), "part$index.png")
        }
    }

    /** [link] drawn as a QR code in an image file. */
    private fun qrImage(link: String, name: String): Uri {
        // 600 pixels per side, passed to the encoder as target width and height and used for the
        // image.
        val size = 600
        val matrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, size, size)
        val image = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        // A set module becomes black (0) and every other pixel white (0xffffff), giving a plain
        // black-on-white code for the reader.
        for (y in 0 until size) for (x in 0 until size) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
        val file = File(context.cacheDir, name)
        // Written with the desktop ImageIO to a cache file, so the app can open it through a file
        // URI as if it had been picked.
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    /**
     * Unlike the file-import test's reader this one does not sort, so assertions on the whole list
     * also fix the order loadAll returns.
     */
    private fun saved() = runBlocking {
        ((context as NpApplication).generatedComponent() as AppComponent).totpRepositoryProvider.get().loadAll()
    }.map { listOf(it.displayedIssuer, it.displayedAccountName, it.secretKey, it.digits, it.period, it.algorithm) }

    private fun click(tag: String) {
        compose.onNodeWithTag(tag).performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()
    }

    /** Welcome's "Import accounts", then the row of [option]. */
    private fun openImportSource(option: String, destination: Int): MainActivity {
        // Commit writes the two flags synchronously, before the activity starts, so the launch is
        // expected to land on Welcome.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true).commit()
        val activity = Host.startMainActivity()
        activity.awaitDestination(R.id.welcomeFragment)
        compose.onNodeWithText("Import accounts").performSemanticsAction(SemanticsActions.OnClick)
        activity.awaitDestination(R.id.importAccountsFragment)
        // Scrolls the options list to the row first so it is composed before it is clicked by tag.
        compose.onNodeWithTag("import_options").performScrollToNode(hasTestTag("import_option_$option"))
        click("import_option_$option")
        // The destination differs by source, which is why the caller passes it.
        activity.awaitDestination(destination)
        return activity
    }

    private fun openCompanionImport() = openImportSource("LASTPASS", R.id.lpaImportAccountsFragment)

    /** The image picker answered with [images] picked at once. */
    private fun MainActivity.pickImages(images: List<Uri>) {
        click("read_qr_from_image_action")
        val picker = shadowOf(this).nextStartedActivityForResult
        val picked = Intent().apply {
            // The first URI seeds the ClipData and each further one is added as an item, so all
            // images arrive in one answer, as from a multi-select picker; the intent has no data
            // URI.
            clipData = ClipData.newRawUri(null, images[0]).apply { images.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        // Waits for the select step, so every caller continues from there.
        awaitDestination(R.id.nav_dest_select_accounts_to_import)
    }

    @Test
    fun twoPickedImagesOfAMigrationBatchAddTheirAccounts() {
        openCompanionImport().pickImages(twoPartImages())
        // A title tag with index 1 means a second row is listed, so both parts were read and
        // joined.
        compose.onNodeWithTag("selectable_account_list_item_1_title_text", useUnmergedTree = true).assertExists()

        click("add_accounts_action")
        // Polls until both accounts are stored; the expected list follows the order of the
        // accounts in the payload.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); saved().size == 2 }
        assertEquals(
            listOf(
                listOf("GitHub", "alice", "JBSWY3DPEHPK3PXP", 6, 30, HashAlgorithm.SHA1),
                listOf("Example", "bob", "GEZDGNBVGY3TQOJQ", 8, 60, HashAlgorithm.SHA256),
            ),
            saved()
        )
    }

    @Test
    fun scanQrCodeOpensTheScannerForTheCompanionsCodes() {
        val activity = openCompanionImport()
        click("scan_qr_code_action")
        activity.awaitDestination(R.id.qrScannerFragment)
        // The scanner must be opened with ONBOARDING as its "source" argument; the !! fails the
        // test if the entry or its arguments are absent.
        assertEquals(QrScannerTracker.Source.ONBOARDING, activity.navController.currentBackStackEntry!!.arguments!!.getSerializable("source"))
    }

    @Test
    fun companionExportFileAddsItsAccounts() {
        val activity = openCompanionImport()
        click("import_from_file_action")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The resource file is copied into the cache dir and returned as the picker's file URI, as
        // in the file-import test.
        val backup = File(context.cacheDir, "lastpass.json").apply { writeBytes(File("src/test/resources/import/lastpass.json").readBytes()) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backup)))
        activity.awaitDestination(R.id.nav_dest_select_accounts_to_import)
        click("add_accounts_action")
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); saved().size == 2 }
        // Only issuers are compared, sorted, so the order of storage does not matter here.
        assertEquals(listOf("Example", "GitHub"), saved().map { it[0] }.sortedBy { it as String })
    }

    @Test
    fun anotherAuthenticatorsExportImagesAddTheirAccounts() {
        // "12345678901234567890" is GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ in Base32; SHA1 (1), SHA256 (2); six (1) and eight (2) digits; TOTP (2).
        val codes = listOf(
            googleCode(0, "12345678901234567890".toByteArray(), "Example:bob", "Example", 2, 2, 2),
            googleCode(1, "Hello".toByteArray(), "alice", "GitHub", 1, 1, 2),
        )
        // Each code is drawn as its own image and both are picked together; the expected secrets
        // are the Base32 form of the raw bytes given to googleCode, and the stored name is "bob"
        // although the code's name reads "Example:bob".
        openImportSource("GOOGLE_AUTHENTICATOR", R.id.scanImportAccountsFragment)
            .pickImages(codes.mapIndexed { index, code -> qrImage(code, "google$index.png") })
        click("add_accounts_action")
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); saved().size == 2 }
        assertEquals(
            listOf(
                listOf("Example", "bob", "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", 8, 30, HashAlgorithm.SHA256),
                listOf("GitHub", "alice", "JBSWY3DP", 6, 30, HashAlgorithm.SHA1),
            ),
            saved().sortedBy { it[0] as String }
        )
    }

    @Test
    fun leavingTheSelectStepWithBackAddsNothing() {
        val activity = openCompanionImport()
        activity.pickImages(twoPartImages())
        // Back from the select step returns to the source's screen.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.awaitDestination(R.id.lpaImportAccountsFragment)
        // About 25 × 20 ms, half a second of idling and sleeping, gives any save that back might
        // have started time to finish before the repository is checked as empty.
        repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(emptyList<Any>(), saved())
    }
}
