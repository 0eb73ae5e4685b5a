/*
 * Checks the promo screen that a suggested site opens from add-account, here Amazon.
 * openAmazonPromo seeds one account, marks the watch promotion as seen and starts MainActivity. It
 * then walks Home, add-account and promo, waiting for the promo's heading before it returns the
 * activity. One test answers the image picker with a QR image and checks the saved account. The
 * other follows the scan button and back, then the manual button, and checks that the site's name
 * carries over.
 */
package com.dranenix.authenticator.ui.promo

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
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
import start.Host
import start.awaitDestination

/** A suggested site picked on add-account opens its promo, whose buttons add the account. */
@RunWith(RobolectricTestRunner::class)
class PromoScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()
    private val component get() = (context as NpApplication).generatedComponent() as AppComponent
    /**
     * Assigned in openAmazonPromo, which each test calls before finish.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun finish() {
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        Host.finish()
    }

    private fun awaitTag(tag: String) = compose.waitUntil(5_000) {
        ShadowLooper.idleMainLooper()
        // The unmerged tree also finds tags on nodes whose parent merges their semantics.
        compose.onAllNodes(hasTestTag(tag), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(tag: String) {
        awaitTag(tag)
        // Invokes the node's click handler through its semantics action instead of injecting a
        // touch gesture.
        compose.onNodeWithTag(tag).performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * Saved accounts reduced to [issuer, account name, secret], in loadAll order.
     */
    private fun saved() = runBlocking { component.totpRepositoryProvider.get().loadAll() }
        .map { listOf(it.displayedIssuer, it.displayedAccountName, it.secretKey) }

    /** Home's add button, then Amazon among the suggested sites. */
    private fun openAmazonPromo(): MainActivity {
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("watchPromotionScreenSeen", true).commit()
        runBlocking {
            // With one stored account the launch ends on R.id.accounts; ExportAccountsTest's empty
            // start ends on the welcome screen instead.
            component.totpRepositoryProvider.get().create(
                Totp("GEZDGNBVGY3TQOJQ", "GitHub", "ann", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "", null, "GitHub", "ann", 0), false)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.awaitDestination(R.id.accounts)
        click("add")
        activity.awaitDestination(R.id.addAccountFragment)
        // The suggestions list is composed asynchronously, so Amazon's title is awaited before the
        // row is clicked.
        awaitTag("amazon_title_text")
        // The site's row is the clickable node that holds its title.
        compose.onNodeWithText("Amazon").performSemanticsAction(SemanticsActions.OnClick)
        activity.awaitDestination(R.id.promoFragment)
        // The promo's heading names the picked site.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText("Turn on two-step login for Amazon")).fetchSemanticsNodes().isNotEmpty() }
        return activity
    }


    @Test
    fun anImagePickedOnThePromoAddsItsAccount() {
        val activity = openAmazonPromo()
        click("promo_read_image_action")
        ShadowLooper.idleMainLooper()
        // The picker launched for a result is captured, then answered with RESULT_OK and the uri
        // of an image that start.qrImage builds from the otpauth link.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(start.qrImage(context, "otpauth://totp/Amazon:bob@example.com?secret=JBFHX9CSUMMI2IFV&issuer=Amazon")))

        activity.awaitDestination(R.id.addAccountResultFragment)
        // last(), because the seeded GitHub account stays first.
        assertEquals(listOf("Amazon", "bob@example.com", "JBFHX9CSUMMI2IFV"), saved().last())
    }

    @Test
    fun itsButtonsOpenTheScannerAndManualEntryWithTheSitesName() {
        val activity = openAmazonPromo()
        click("promo_scan_qr_code_action")
        activity.awaitDestination(R.id.qrScannerFragment)
        // Back from the scanner must return to the promo, so the promo stays on the back stack
        // under the scanner.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.awaitDestination(R.id.promoFragment)

        click("promo_add_manually_action")
        activity.awaitDestination(R.id.manualEntryFragment)
        // Manual entry opens with the site's name already filled in.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText("Amazon")).fetchSemanticsNodes().isNotEmpty() }
    }
}
