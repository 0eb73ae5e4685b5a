/*
 * Drives the folders screen through MainActivity under Robolectric and Compose test rules. Each
 * test seeds accounts in the repository, starts at the accounts list and opens the folders screen.
 * It then acts there and presses Done, and checks both the rendered text and what the repository
 * saved. The until helper idles the main looper before every check, so posted work runs before the
 * condition is read. Every activity started is kept in controllers, so finish can destroy those
 * still alive before Host.finish.
 */
package com.dranenix.authenticator.ui.reorder

import android.content.Context
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.database.Totp
import app.di.AppComponent
import app.reorder.ReorderAdapterSwipe
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * Folders and sorting through MainActivity: Home's sort action opens the folders screen, whose
 * changes are saved by Done. Alpha and Beta stand in Others, Mail in Favorites.
 */
@RunWith(RobolectricTestRunner::class)
class ReorderTest {
    /**
     * The empty rule launches nothing; it attaches to the activities Robolectric builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Host.prepare runs when the test instance is made, before any test body or helper.
     */
    private val context: Context = Host.prepare()
    /**
     * These are getters, so the component and repository are looked up on each use rather than
     * held.
     */
    private val component get() = (context as NpApplication).generatedComponent() as AppComponent
    private val repository get() = component.totpRepositoryProvider.get()

    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    /** The activities end before the compose rule's last wait for idle, so their screens' work ends with them. */
    @After
    fun finish() {
        // Skips activities a test already destroyed itself, as the restart test does with its
        // first one.
        controllers.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        Host.finish()
    }

    private fun account(issuer: String, name: String, folderId: Int, created: Long) =
        Totp("JBSWY3DPEHPK3PXP", issuer, name, 30, 6, Totp.HashAlgorithm.SHA1, 0, created, "", null, issuer, name, folderId)

    /**
     * Waits up to 5000 ms, idling the main looper before each look at the condition.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); condition() }

    /**
     * The unmerged tree finds tags inside merged rows, and fetchSemanticsNodes gives an empty list
     * instead of failing.
     */
    private fun exists(tag: String) = compose.onAllNodes(hasTestTag(tag), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun shows(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun startAtHome(): ActivityController<MainActivity> {
        // Committed synchronously before the activity is built, so it is in place when setup runs.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("watchPromotionScreenSeen", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }
        controller.get().awaitDestination(R.id.accounts)
        // Alpha's row shows that the accounts seeded by addAccounts have loaded; every test seeds
        // before starting.
        until { exists("totp_alpha_a_account") }
        return controller
    }

    private fun openFolders(activity: MainActivity) {
        compose.onNodeWithTag("home_sort").performClick()
        activity.awaitDestination(R.id.reorderFragment)
        // Waiting for an account row as well ensures the list is filled before drag looks up view
        // holders.
        until { exists("add_folder_action") && exists("alpha_a_account_issuer_text") }
    }

    private fun done(activity: MainActivity) {
        compose.onNodeWithTag("done_action").performClick()
        activity.awaitDestination(R.id.accounts)
    }

    private fun addAccounts() = runBlocking {
        repository.create(account("Alpha", "a", 0, 1L), false)
        repository.create(account("Beta", "b", 0, 2L), false)
        repository.create(account("Mail", "c", 1, 3L), false)
    }

    /** Drags the account row at [from] to [to] in the folders list, as the touch helper does. */
    private fun drag(activity: MainActivity, from: Int, to: Int) {
        // The reorder fragment is a child of the primary navigation fragment; single() fails
        // unless exactly one is shown.
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<ReorderFragment>().single()
        val list = fragment.binding.recyclerView
        // onDragStarted, onMove and clearView are called in the order a drag delivers them. The
        // looper is idled between them, so the move is applied before the drag ends.
        val swipe = ReorderAdapterSwipe(fragment.reorderAdapter)
        // Both positions must have bound view holders, so a row off screen fails here.
        val dragged = list.findViewHolderForAdapterPosition(from)!!
        fragment.viewModel.onDragStarted()
        assertTrue(swipe.onMove(list, dragged, list.findViewHolderForAdapterPosition(to)!!))
        ShadowLooper.idleMainLooper()
        swipe.clearView(list, dragged)
    }

    private fun createWork(activity: MainActivity) {
        compose.onNodeWithTag("add_folder_action").performClick()
        until { exists("create_new_folder_dialog_folder_name") }
        compose.onNodeWithTag("create_new_folder_dialog_folder_name").performTextInput("Work")
        compose.onNodeWithTag("create_new_folder_dialog_create_action").performClick()
        // Work's header appears only once the new folder is part of the list.
        until { exists("work_header_folder_title_text") }
    }

    @Test
    fun aNewFolderHoldsAMovedAccountAndSurvivesARestart() {
        addAccounts()
        val first = startAtHome()
        val activity = first.get()
        openFolders(activity)
        createWork(activity)

        // Favorites, Mail, Work, Others, Alpha, Beta: Alpha is dragged up under Work.
        drag(activity, 4, 3)
        done(activity)
        until { shows("Work (1)") }
        // Seeded order Alpha, Beta, Mail: only Alpha changed folder, to 2.
        assertEquals(listOf(2, 0, 1), runBlocking { repository.loadAll().map { it.folderId } })
        // The first activity is destroyed so the second start shows only what was saved.
        first.pause().stop().destroy()

        startAtHome()
        until { shows("Work (1)") }
        compose.onNodeWithTag("totp_alpha_a_account").assertExists()
    }

    @Test
    fun deletingAFolderReturnsItsAccountsToOthers() {
        addAccounts()
        val activity = startAtHome().get()
        openFolders(activity)
        createWork(activity)
        // Repeats the first test's steps, so Alpha sits in Work before the delete.
        drag(activity, 4, 3)
        done(activity)
        until { shows("Work (1)") }

        openFolders(activity)
        // The delete action is shown only after the header's edit action.
        compose.onNodeWithTag("work_header_edit_action").performClick()
        until { exists("work_header_delete_action") }
        compose.onNodeWithTag("work_header_delete_action").performClick()
        until { exists("alert_dialog_confirm_action") }
        compose.onNodeWithTag("alert_dialog_confirm_action").performClick()
        // Work's header vanishing shows the screen dropped the folder before Done saves it.
        until { !exists("work_header_folder_title_text") }
        done(activity)

        // Others (2) counts Alpha, back with Beta; Mail stays in Favorites.
        until { shows("Others (2)") }
        assertTrue(runBlocking { repository.loadAll().single { it.displayedIssuer == "Alpha" }.folderId } == 0)
        assertTrue(runBlocking { component.folderCounterProvider.get().getFolders().none { it.name == "Work" } })
    }

    @Test
    fun sortZToAOrdersHome() {
        addAccounts()
        val activity = startAtHome().get()
        // A row with a smaller top lies higher on screen.
        fun top(tag: String) = compose.onNodeWithTag(tag).fetchSemanticsNode().boundsInRoot.top
        assertTrue(top("totp_alpha_a_account") < top("totp_beta_b_account"))

        openFolders(activity)
        compose.onNodeWithTag("sort_action").performClick()
        activity.awaitDestination(R.id.sortDialog)
        until { exists("sort_option_z_a_selectable_sheet_option_container") }
        // Choosing Z-A returns to the folders screen, whose Done then saves the option.
        compose.onNodeWithTag("sort_option_z_a_selectable_sheet_option_container").performClick()
        activity.awaitDestination(R.id.reorderFragment)
        done(activity)

        // Waits for the order to flip, with Beta above Alpha.
        until { exists("totp_beta_b_account") && top("totp_beta_b_account") < top("totp_alpha_a_account") }
        assertEquals(R.id.accounts, activity.navController.currentDestination?.id)
    }

    @Test
    fun unstarringAFavouriteMovesItToOthersAndSaysSo() {
        addAccounts()
        val activity = startAtHome().get()
        openFolders(activity)

        // Mail sits in Favorites; its star is inside a merged row, hence the unmerged tree.
        compose.onNodeWithTag("mail_c_account_favorite", useUnmergedTree = true).performClick()
        // Others (3) counts Alpha, Beta and Mail on screen before anything is saved.
        until { shows("Others (3)") }
        until { activity.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() == "Mail moved to Others" }
        done(activity)
        // The repository holds Mail in Others only after Done.
        until { runBlocking { repository.loadAll().single { it.displayedIssuer == "Mail" }.folderId } == 0 }
    }
}
