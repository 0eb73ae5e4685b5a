/*
 * Exercises settings' transfer section and the two exports it opens, and round-trips both through
 * the app's own readers. openTransferSection starts with no accounts, which lands on the welcome
 * screen. It then writes the accounts straight to the repository and reaches the transfer section
 * through settings, which reads them when it opens. QR codes are decoded by the migration-code
 * decoder of ReadQrFromFileViewModel. The file goes out through a create-document result and is
 * read back by LastPassBackupImporter. Both sides compare issuer, account name, secret, digits,
 * period and algorithm, in the order given.
 */
package com.dranenix.authenticator.ui.qr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import app.backup3.BackupImporter
import app.backup3.LastPassBackupImporter
import app.database.Totp
import app.files.BackupFileReader
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows.shadowOf
import app.database.Totp.HashAlgorithm
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import com.dranenix.authenticator.ui.pairing.ReadQrFromFileViewModel
import com.dranenix.authenticator.ui.qr.exportscan.QrExportScanFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pairing.backup.Container
import start.Host
import start.awaitDestination
import start.navController

/** Settings' transfer section and the QR and file exports it opens, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ExportAccountsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()

    @After
    fun finish() = Host.finish()

    private val repository get() = ((context as NpApplication).generatedComponent() as AppComponent).totpRepositoryProvider.get()

    /**
     * Idles the looper after the click so the navigation or dialog it posts has run before the
     * next step.
     */
    private fun click(tag: String) {
        compose.onNodeWithTag(tag, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()
    }

    /** Welcome (no accounts at the start), then the accounts are added and settings' transfer section opens. */
    private fun openTransferSection(accounts: List<Totp>): MainActivity {
        // Both flags are committed before launch, so the start settles on the welcome screen.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true).commit()
        val activity = Host.startMainActivity()
        // Welcome is reached while the repository is still empty; the accounts are added only
        // afterwards.
        activity.awaitDestination(R.id.welcomeFragment)
        runBlocking { accounts.forEach { repository.create(it, notify = false) } }
        click("settings_action")
        activity.awaitDestination(R.id.settingsFragment)
        // The transfer entry lies below the first screenful of settings, so the scrollable
        // container is scrolled to it first.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Transfer accounts"))
        compose.onNodeWithText("Transfer accounts").performSemanticsAction(SemanticsActions.OnClick)
        activity.awaitDestination(R.id.transferAccountsSectionFragment)
        return activity
    }

    /**
     * Takes digits before period, but Totp receives period before digits; the displayed issuer and
     * account name repeat issuer and user, which the assertions read back.
     */
    private fun totp(issuer: String, user: String, secret: String, digits: Int, period: Int, algorithm: HashAlgorithm) =
        Totp(secret, issuer, user, period, digits, algorithm, 0, 0L, "", null, issuer, user, 0)

    /**
     * The three accounts differ in digits, period and algorithm, so a field lost or swapped in a
     * round trip changes the comparison.
     */
    private val threeAccounts = listOf(
        totp("GitHub", "alice", "JBSWY3DPEHPK3PXP", 6, 30, HashAlgorithm.SHA1),
        totp("Example", "bob", "GEZDGNBVGY3TQOJQ", 8, 60, HashAlgorithm.SHA256),
        totp("Bank", "carol", "MFRGGZDFMZTWQ2LK", 6, 30, HashAlgorithm.SHA512),
    )

    @Test
    fun qrExportOfThreeAccountsDecodesBackToTheSameAccounts() {
        val accounts = threeAccounts
        val activity = openTransferSection(accounts)
        compose.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodes(hasText("Move your accounts to another device by scanning QR codes.")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Export accounts with QR codes").performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()
        activity.awaitDestination(R.id.qrExportAccountsFragment)
        // positive_action confirms the prompt of the QR export screen before the codes are shown.
        click("positive_action")
        activity.awaitDestination(R.id.qrExportScanFragment)
        compose.onNodeWithTag("single_qr_layout_qr_image", useUnmergedTree = true).assertExists()

        // The codes shown are read back by the app's own import of migration codes.
        val export = activity.navController.currentBackStackEntry!!.arguments!!
            .getParcelable<QrExportScanFragment.ExportType>("exportType") as QrExportScanFragment.ExportType.MultipleAccounts
        val decoder = ViewModelProvider(activity)[ReadQrFromFileViewModel::class.java].qrFileDecoder
        // Codes are fed to the decoder in order, and only the result after the last one is
        // checked; it must be Loaded with every account.
        val result = runBlocking { export.qrContents.map { decoder.openContainer(it) }.last() }
        val imported = (result as Container.Result.Loaded).content.accounts
            .map { listOf(it.issuerName, it.userName, it.secret, it.digits, it.timeStep, it.algorithm) }
        // Order matters: the imported accounts must match the created ones position by position.
        assertEquals(accounts.map { listOf(it.displayedIssuer, it.displayedAccountName, it.secretKey, it.digits, it.period, it.algorithm) }, imported)
    }

    @Test
    fun withoutAccountsBothExportsAreOffAndTheNoteSaysWhy() {
        openTransferSection(emptyList())
        // With no accounts, the note is shown, both exports are disabled and the QR export's
        // description is absent.
        compose.onNodeWithText("Add an account first: there is nothing to export yet.").assertExists()
        compose.onNodeWithText("Export accounts with QR codes").assertIsNotEnabled()
        compose.onNodeWithText("Export accounts to a file").assertIsNotEnabled()
        assertTrue(compose.onAllNodes(hasText("Move your accounts to another device by scanning QR codes.")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun oneAccountExportsItsOtpauthLinkWithThePushNoticeOfAPushAccount() {
        // The clsId marks a push account, which adds the notice checked at the end of this test.
        val activity = openTransferSection(listOf(totp("Bank", "carol", "MFRGGZDFMZTWQ2LK", 6, 30, HashAlgorithm.SHA512).copy(clsId = "cls-1")))
        // The account's detail opens the export of that one account.
        val id = runBlocking { repository.loadAll().single().localId }
        // Passing localId opens the export of that single account, as the account's detail does.
        activity.navController.navigate(R.id.qrExportAccountsFragment, Bundle().apply { putInt("localId", id) })
        activity.awaitDestination(R.id.qrExportAccountsFragment)
        compose.onNodeWithText("Move this account to another device").assertExists()
        click("positive_action")
        activity.awaitDestination(R.id.qrExportScanFragment)

        val export = activity.navController.currentBackStackEntry!!.arguments!!
            .getParcelable<QrExportScanFragment.ExportType>("exportType") as QrExportScanFragment.ExportType.SingleAccount
        // The label is issuer and account name joined by a colon, encoded as %3A; the link carries
        // no clsId.
        assertEquals("otpauth://totp/Bank%3Acarol?secret=MFRGGZDFMZTWQ2LK&issuer=Bank&digits=6&period=30&algorithm=SHA512", export.qrContent)
        compose.onNodeWithTag("qr_export_callout_content_text", useUnmergedTree = true).assertExists()
    }

    @Test
    fun fileExportWritesAFileTheCompanionImportReadsBackToTheSameAccounts() {
        val activity = openTransferSection(threeAccounts)
        compose.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodes(hasText("Save your accounts in an unencrypted file you can import on another device.")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Export accounts to a file").performSemanticsAction(SemanticsActions.OnClick)
        activity.awaitDestination(R.id.fileExportFragment)
        // The export button launches the system create-document picker, whose intent is checked
        // below.
        click("export_action")

        // The system's create-document picker creates the document; its provider takes what is
        // written to it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        // Any content uri works here; registerOutputStream makes the shadow resolver hand the app
        // the written stream when that uri is opened for output.
        val document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Aexport.json")
        val written = ByteArrayOutputStream()
        shadowOf(context.contentResolver).registerOutputStream(document, written)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(document))
        // Once the file is written, the app returns to the transfer section.
        activity.awaitDestination(R.id.transferAccountsSectionFragment)
        // The captured bytes are copied to a cache file so the importer can read them through a
        // file uri.
        val file = File(context.cacheDir, "export.json").apply { writeBytes(written.toByteArray()) }

        // The importer is built directly, with its own Gson and file reader, independent of the
        // app's component.
        val importer = LastPassBackupImporter(Dispatchers.Default, Gson(), BackupFileReader(context, Dispatchers.IO))
        // Any result other than Success fails the cast, so an unreadable file fails the test here.
        val imported = (runBlocking { importer.processFile(Uri.fromFile(file)) } as BackupImporter.ImportResult.Success).backup.accounts
            .map { listOf(it.issuerName, it.userName, it.secret, it.digits, it.timeStep, it.algorithm) }
        assertEquals(threeAccounts.map { listOf(it.displayedIssuer, it.displayedAccountName, it.secretKey, it.digits, it.period, it.algorithm) }, imported)
    }
}
