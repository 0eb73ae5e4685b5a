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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.database.Totp
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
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

    private val context: Context = Host.prepare()
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    private val component get() = (context as NpApplication).generatedComponent() as AppComponent
    private val uri = "otpauth://totp/Example:alice@example.com?secret=JBSWY3DPEHPK3PXP&issuer=Example"
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun finish() {
        started.forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        Host.finish()
    }

    /** The add-account result screen comes with manual entry's issue: a plain fragment stands at its destination. */
    private fun start(intent: Intent? = null): MainActivity {
        preferences.edit().putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".AddAccountResultFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        started += controller
        return controller.setup().get()
    }

    private fun saved() = runBlocking { component.totpRepositoryProvider.get().loadAll() }
        .map { listOf(it.displayedIssuer, it.displayedAccountName, it.secretKey) }

    private fun click(text: String) = compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    private fun awaitText(text: String) = compose.waitUntil(5_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun qrImage(text: String): Uri {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 300) for (x in 0 until 300) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
        val file = File(context.cacheDir, "qr.png")
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    @Test
    fun welcomesAddButtonOpensTheWaysToAddAnAccount() {
        val activity = start()
        activity.awaitDestination(R.id.welcomeFragment)
        click("Add account")
        activity.awaitDestination(R.id.addAccountFragment)

        awaitText("Scan a QR code")
        compose.onNodeWithText("Import a QR code from an image").assertExists()
        compose.onNodeWithText("Enter a code manually").assertExists()
        compose.onNodeWithTag("amazon_title_text", useUnmergedTree = true).assertExists()
    }

    @Test
    fun aQrImagePickedFromHomesAddButtonAddsTheAccount() {
        runBlocking {
            component.totpRepositoryProvider.get().create(
                Totp("GEZDGNBVGY3TQOJQ", "GitHub", "ann", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "", null, "GitHub", "ann", 0), false)
        }
        val activity = start()
        activity.awaitDestination(R.id.accounts)
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(androidx.compose.ui.test.hasTestTag("add_account_fab")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("add_account_fab").performSemanticsAction(SemanticsActions.OnClick)
        activity.awaitDestination(R.id.addAccountFragment)
        awaitText("Import a QR code from an image")

        click("Import a QR code from an image")
        ShadowLooper.idleMainLooper()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(qrImage(uri)))

        activity.awaitDestination(R.id.addAccountResultFragment)
        assertEquals(listOf("Example", "alice@example.com", "JBSWY3DPEHPK3PXP"), saved().last())
    }

    @Test
    fun anOtpauthLinkOpenedInTheAppIsConfirmedThenAdded() {
        val activity = start(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        activity.awaitDestination(R.id.addAccountFragment)
        awaitText("Issuer: Example\nAccount: alice@example.com")
        assertEquals(emptyList<Any>(), saved())

        compose.onNodeWithTag("alert_dialog_confirm_action").performSemanticsAction(SemanticsActions.OnClick)
        activity.awaitDestination(R.id.addAccountResultFragment)
        assertEquals(listOf(listOf("Example", "alice@example.com", "JBSWY3DPEHPK3PXP")), saved())
    }

    private fun gzipBase64(text: String): String {
        val bytes = java.io.ByteArrayOutputStream()
        java.util.zip.GZIPOutputStream(bytes).use { it.write(text.toByteArray()) }
        return android.util.Base64.encodeToString(bytes.toByteArray(), android.util.Base64.NO_WRAP)
    }

    @Test
    fun aQrBackupLinkOpenedInTheAppImportsItsAccountsAfterTheSelectStep() {
        val content = gzipBase64("""{"a":[""" +
            """{"aId":"a1","iN":"GitHub","oIN":"GitHub","uN":"ann","oUN":"ann","s":"GEZDGNBVGY3TQOJQ","tS":30,"d":6,"cT":1,"a":"SHA1","fD":{"folderId":0,"position":0}}],""" +
            """"f":[{"i":0,"n":"","iO":true},{"i":1,"n":"","iO":true}]}""")
        val part = gzipBase64("""{"batchId":"b1","batchSize":1,"batchIndex":0,"version":3,"content":"$content"}""")
        val link = Uri.Builder().scheme("lpaauth-migration").authority("offline").appendQueryParameter("data", part).build()

        val activity = start(Intent(Intent.ACTION_VIEW, link))
        activity.awaitDestination(R.id.nav_dest_select_accounts_to_import)
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(androidx.compose.ui.test.hasTestTag("add_accounts_action")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("add_accounts_action").performSemanticsAction(SemanticsActions.OnClick)

        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); saved().isNotEmpty() }
        assertEquals(listOf(listOf("GitHub", "ann", "GEZDGNBVGY3TQOJQ")), saved())
    }

    private fun View.previewView(): PreviewView? = when (this) {
        is PreviewView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).previewView() }
        else -> null
    }

    @Test
    fun aFrameWithAQrCodeHandedToTheScannersAnalyzerAddsTheAccount() {
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = start()
        activity.awaitDestination(R.id.welcomeFragment)
        click("Add account")
        activity.awaitDestination(R.id.addAccountFragment)
        awaitText("Scan a QR code")
        click("Scan a QR code")
        activity.awaitDestination(R.id.qrScannerFragment)

        // The camera is bound to the screen's preview; its analyzer gets the frame the camera would.
        var preview: PreviewView? = null
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); preview = activity.window.decorView.previewView(); preview?.controller != null }
        ReflectionHelpers.getField<ImageAnalysis.Analyzer>(preview!!.controller, "mAnalysisAnalyzer").analyze(qrFrame(uri))

        activity.awaitDestination(R.id.addAccountResultFragment)
        assertEquals(listOf(listOf("Example", "alice@example.com", "JBSWY3DPEHPK3PXP")), saved())
    }
}
