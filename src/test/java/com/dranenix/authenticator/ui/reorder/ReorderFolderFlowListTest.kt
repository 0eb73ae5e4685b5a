/*
 * Exercises ReorderFolderFlowList on its own, without Android. Each test builds a fresh
 * four-folder list through updateFolders and then changes it: a move, remove or rename lambda goes
 * through updateFolders again, or the test calls moveItem or setSortOption directly. It then
 * checks the folder ids, account ids and names that result. Each lambda is given the flow list it
 * acts on and is cast to the receiver-function type that updateFolders accepts. Only listItems is
 * read as a flow, taken with first() under runBlocking.
 */
package com.dranenix.authenticator.ui.reorder

import app.database.Totp
import app.folders2.FolderWithAccounts
import com.dranenix.authenticator.ui.sort.SortOption
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The folder list's rules: fixed folders stay put, moves and removals, renames and sorting. */
class ReorderFolderFlowListTest {
    /**
     * id fills both the Int and the Long slot and issuer both issuer slots, so one number and one
     * name identify each account; folderId ties it to its folder.
     */
    private fun totp(id: Int, issuer: String, folderId: Int) =
        Totp("S", issuer, "n", 30, 6, Totp.HashAlgorithm.SHA1, id, id.toLong(), "", null, issuer, "n", folderId)

    /**
     * The folders are added in this order: Favorites (id 1), Work (2), Home (3), Others (0).
     * Others holds Beta before Alpha, so sorting has something to reorder.
     */
    private val favorites = FolderWithAccounts(1, -1, "Favorites", false, listOf(totp(1, "Mail", 1)))
    private val work = FolderWithAccounts(2, 0, "Work", false, listOf(totp(2, "Jira", 2), totp(3, "Slack", 2)))
    private val home = FolderWithAccounts(3, 1, "Home", false, emptyList())
    private val others = FolderWithAccounts(0, Int.MAX_VALUE, "Others", false, listOf(totp(4, "Beta", 0), totp(5, "Alpha", 0)))

    /**
     * A new instance on each call, so no test sees another's changes.
     */
    private fun flowList() = ReorderFolderFlowList().apply { updateFolders { addAll(listOf(favorites, work, home, others)) } }

    /**
     * Pairs each folder id with its accounts' localIds in list order, so one assertion checks both
     * the folder order and where every account ended up.
     */
    private fun ids(list: ReorderFolderFlowList) = list.folder.map { it.id to it.items.map { t -> t.localId } }

    @Test
    fun userFoldersMoveAmongThemselvesButNotPastTheFixedOnes() {
        val list = flowList().folder
        // Work (id 2) sits right under Favorites and Home (id 3) right above Others, so neither
        // may cross the fixed folder next to it.
        assertFalse(ReorderFolderFlowList.canMoveUp(2, list))
        assertTrue(ReorderFolderFlowList.canMoveDown(2, list))
        assertFalse(ReorderFolderFlowList.canMoveDown(3, list))

        val flow = flowList()
        flow.updateFolders(ReorderMoveItemLambda(true, flow, 2) as MutableList<FolderWithAccounts>.() -> Unit)
        // Moving Work down swaps it with Home: 1, 2, 3, 0 becomes 1, 3, 2, 0.
        assertEquals(listOf(1, 3, 2, 0), flow.folder.map { it.id })
        // Moving Work down again would pass Others: nothing changes.
        flow.updateFolders(ReorderMoveItemLambda(true, flow, 2) as MutableList<FolderWithAccounts>.() -> Unit)
        assertEquals(listOf(1, 3, 2, 0), flow.folder.map { it.id })
    }

    @Test
    fun removingAFolderSendsEachOfItsAccountsToOthersAndKeepsFixedFolders() {
        val flow = flowList()
        flow.updateFolders(ReorderRemoveFolderLambda(flow, 2) as MutableList<FolderWithAccounts>.() -> Unit)
        // Work's accounts 2 and 3 land in Others as 3, 2, ahead of Others' own 4 and 5, and Work
        // disappears.
        assertEquals(listOf(1 to listOf(1), 3 to emptyList(), 0 to listOf(3, 2, 4, 5)), ids(flow))
        // Moved accounts also have their folderId rewritten to Others' id.
        assertTrue(flow.folder.single { it.id == 0 }.items.all { it.folderId == 0 })

        // Favorites is emptied into Others but stays.
        flow.updateFolders(ReorderRemoveFolderLambda(flow, 1) as MutableList<FolderWithAccounts>.() -> Unit)
        assertEquals(listOf(1, 3, 0), flow.folder.map { it.id })
        assertTrue(flow.folder.single { it.id == 1 }.items.isEmpty())
    }

    @Test
    fun aMovedAccountTakesItsPlaceAndFolderAndARenameKeepsTheOrder() {
        val flow = flowList()
        val folders = flow.folder.toMutableList()
        // Works on the copied list: account 5 (Alpha, in Others) is placed in folder 2 at index 1,
        // between accounts 2 and 3.
        flow.moveItem(5, 2, 1, folders)
        assertEquals(listOf(2, 5, 3), folders.single { it.id == 2 }.items.map { it.localId })
        assertEquals(2, folders.single { it.id == 2 }.items[1].folderId)

        flow.updateFolders(ReorderRenameFolderLambda(flow, 3, "House") as MutableList<FolderWithAccounts>.() -> Unit)
        // Renaming changes only the name, so the folder order stays the same.
        assertEquals(listOf("Favorites", "Work", "House", "Others"), flow.folder.map { it.name })
    }

    @Test
    fun rowsFollowTheSortOptionAndSwitchingToCustomWithAReorderKeepsTheShownOrder() = runBlocking {
        val flow = flowList()
        flow.setSortOption(SortOption.A_Z)
        // Under A_Z, Others' rows read Alpha then Beta, although Beta is stored first.
        val rows = flow.listItems.first()
        assertEquals(listOf("Alpha", "Beta"), rows.filterIsInstance<app.reorder.ReorderListItem.Account>().filter { it.folderId == 0 }.map { it.issuer })
        // Rows run Favorites header, Mail, then Work's header, so the header sits at index 2.
        assertEquals("work_header", (rows[2] as app.reorder.ReorderListItem.Header).testTag)

        // With the second argument true, switching to Custom writes the shown A_Z order back into
        // the folders: Others becomes 5, 4.
        flow.setSortOption(SortOption.Custom, true)
        assertEquals(listOf(5, 4), flow.folder.single { it.id == 0 }.items.map { it.localId })
    }
}
