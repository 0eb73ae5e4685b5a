/*
 * Opens the account detail sheet for one of three stored accounts from the Home list and checks
 * each of its actions: copying the code, moving the account between folders, deleting after a
 * confirmation, the favourites tutorial popup, and editing. openSheet seeds the repository and the
 * watch promotion flag before Host.startMainActivity, so every test starts on Home. until and
 * exists poll the Compose tree between main-looper passes, because results from the repository and
 * from navigation arrive asynchronously.
 */
package com.dranenix.authenticator.ui.account_detail

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.database.Totp
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import com.dranenix.authenticator.ui.home.CodesSectionContent.TutorialState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination

/** The account detail sheet, opened from a Home row (a long press) of three accounts. */
@RunWith(RobolectricTestRunner::class)
class TotpAccountDetailTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()
    /**
     * A getter, so each use reads the component from the current application instead of fixing one
     * at construction.
     */
    private val component get() = (context as NpApplication).generatedComponent() as AppComponent
    private val repository get() = component.totpRepositoryProvider.get()

    @After
    fun finish() = Host.finish()

    /**
     * All three accounts share one secret and the same code settings; only the issuer, the name
     * and folderId differ.
     */
    private fun account(issuer: String, name: String, folderId: Int) =
        Totp("JBSWY3DPEHPK3PXP", issuer, name, 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "", null, issuer, name, folderId)

    /**
     * Each poll idles the main looper first, so posted work runs between checks; waitUntil fails
     * the test after 5000 ms.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); condition() }

    /**
     * All matches are fetched, so a missing tag gives false instead of the assertion error
     * onNodeWithTag would raise.
     */
    private fun exists(tag: String) = compose.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty()

    /** Starts at Home with GitHub and Dropbox in Others and Mail in Favorites, and opens [row]'s sheet by its options icon. */
    private fun openSheet(row: String, beforeOptions: () -> Unit = {}): MainActivity {
        runBlocking {
            repository.create(account("GitHub", "ann", 0), false)
            repository.create(account("Dropbox", "bob", 0), false)
            repository.create(account("Mail", "cat", 1), false)
        }
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("watchPromotionScreenSeen", true).commit()
        val activity = Host.startMainActivity()
        activity.awaitDestination(R.id.accounts)
        // The list loads asynchronously, so the row's tag is awaited before any interaction.
        until { exists(row) }
        beforeOptions()
        // The options icon is found by the content description row plus _options; scrolling first
        // brings a row that lies below the screen into reach.
        compose.onNodeWithContentDescription("${row}_options").performScrollTo().performClick()
        activity.awaitDestination(R.id.totpAccountDetailDialog)
        // Waiting for the delete row checks that the sheet's content is composed, not just
        // navigated to.
        until { exists("totp_account_detail_delete_action_row") }
        return activity
    }

    /**
     * single fails if the issuer is missing or appears twice.
     */
    private fun folderOf(issuer: String) = runBlocking { repository.loadAll().single { it.displayedIssuer == issuer }.folderId }

    @Test
    fun copyClosesTheSheetAndCopiesTheCode() {
        val activity = openSheet("totp_dropbox_bob_account")

        compose.onNodeWithTag("totp_account_detail_copy_action_row").performClick()
        until { context.getSystemService(ClipboardManager::class.java)!!.primaryClip != null }
        // The code is read back from the clipboard; its length of six matches the 6 passed to
        // every account.
        val code = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertEquals(6, code.length)
        activity.awaitDestination(R.id.accounts)
    }

    @Test
    fun favouriteMovesTheAccountBetweenOthersAndFavorites() {
        openSheet("totp_github_ann_account")

        compose.onNodeWithText("Add to favorites").performClick()
        // The repository is polled because the folder change is written asynchronously.
        until { folderOf("GitHub") == 1 }
        // Home is refreshed behind the sheet: GitHub now counts under Favorites.
        until { compose.onAllNodes(androidx.compose.ui.test.hasText("Favorites (2)")).fetchSemanticsNodes().isNotEmpty() }

        // The sheet stays open, so its label has switched to Remove; pressing it puts folderId
        // back to 0. Favorites (2) above counted the account already there plus the moved one.
        compose.onNodeWithText("Remove from favorites").performClick()
        until { folderOf("GitHub") == 0 }
    }

    @Test
    fun deleteAsksFirstAndCancelKeepsTheAccount() {
        val activity = openSheet("totp_mail_cat_account")

        // The first pass dismisses the confirmation and checks that the account is still stored;
        // the second pass confirms the deletion.
        compose.onNodeWithTag("totp_account_detail_delete_action_row").performClick()
        until { exists("alert_dialog_dismiss_action") }
        compose.onNodeWithTag("alert_dialog_dismiss_action").performClick()
        until { !exists("alert_dialog_dismiss_action") }
        assertNotNull(runBlocking { repository.loadAll().find { it.displayedIssuer == "Mail" } })

        compose.onNodeWithTag("totp_account_detail_delete_action_row").performClick()
        until { exists("alert_dialog_dismiss_action") }
        compose.onNodeWithTag("alert_dialog_confirm_action").performClick()
        // Deletion is first confirmed in storage, then the sheet must close and the row must leave
        // Home.
        until { runBlocking { repository.loadAll().none { it.displayedIssuer == "Mail" } } }
        activity.awaitDestination(R.id.accounts)
        until { !exists("totp_mail_cat_account") }
    }

    @Test
    fun duringTheFavouritesTutorialTheSheetPointsAtTheStarUntilTheTutorialEnds() {
        // The tutorial state comes from the component, so the test sets and reads the same value
        // the screens use.
        val tutorial = component.favoriteTutorialProvider.get().tutorialState
        // The tutorial's home popup is showing when the row is pressed.
        openSheet("totp_github_ann_account") { tutorial.value = TutorialState.POPUP_HOME_VISIBLE }

        // Opening the sheet while the state is POPUP_HOME_VISIBLE moves the tutorial on to
        // POPUP_TOTP_VISIBLE.
        assertEquals(TutorialState.POPUP_TOTP_VISIBLE, tutorial.value)
        until { exists("favorite_popup_container") }
        compose.onNodeWithTag("favorite_popup_end_tutorial").performClick()
        until { !exists("favorite_popup_container") }
        // Ending the tutorial from the popup resets the shared state to NOT_VISIBLE.
        assertEquals(TutorialState.NOT_VISIBLE, tutorial.value)
    }

    @Test
    fun editOpensManualEntryWithTheAccountAndTheNewIssuerShowsOnHome() {
        val activity = openSheet("totp_dropbox_bob_account")

        // Edit opens manual entry with the account filled in; the issuer field is cleared, retyped
        // and saved, which returns to Home.
        compose.onNodeWithTag("totp_account_detail_edit_action_row").performClick()
        activity.awaitDestination(R.id.manualEntryFragment)
        until { exists("issuer") }
        compose.onNodeWithTag("issuer").performTextClearance()
        compose.onNodeWithTag("issuer").performTextInput("Box")
        compose.onNodeWithTag("save").performScrollTo().performClick()
        activity.awaitDestination(R.id.accounts)
        // Row tags are built from the lowercased issuer and name, so the saved account's tag
        // changes with its new issuer.
        until { exists("totp_box_bob_account") }
    }
}
