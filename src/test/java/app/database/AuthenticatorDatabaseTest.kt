/*
 * Exercises `AuthenticatorDatabase` through `TotpRepository` and the DAOs on a Robolectric file
 * database. The tests cover: which folder each account lands in and how `SortedFoldersUseCase`
 * orders sections, the backup notifications that inserts and restores emit, the folder open state
 * persisting across reopen, and migrating a hand-built version 1 file to version 5. `opened`
 * records every database so `@After` closes them all, and `changes` collects each notifier call.
 */
package app.database

import accountsync.AccountSyncer
import connection.ConnectedWearNodesProvider
import editor.WearMessageCommunicator
import wearable.WearableStandIn
import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.folder.FolderCounter
import app.folders.SortedFoldersUseCase
import app.prefs.NpPreferences
import com.dranenix.authenticator.cloudsync.BackupNotifier
import com.dranenix.authenticator.cloudsync.BackupNotifier.BackupChange
import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase
import com.dranenix.authenticator.database.authenticator.buildAuthenticatorDatabase
import com.dranenix.authenticator.manager.TotpParser
import com.dranenix.authenticator.ui.sort.SortOption
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import totp.TimeProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticatorDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE)
    /**
     * Every database from `open` is added here, so a test that reopens the file leaves nothing
     * unclosed.
     */
    private val opened = mutableListOf<AuthenticatorDatabase>()
    /**
     * Pairs of key and change, in the order the repository reports them.
     */
    private val changes = mutableListOf<Pair<String, BackupChange>>()

    private fun open() = buildAuthenticatorDatabase(context, NpPreferences(prefs), Gson()).also { opened += it }

    /**
     * Each repository records its notifications into `changes`, and its wall clock always reads
     * 1000 ms.
     */
    private fun repository(db: AuthenticatorDatabase) = TotpRepository(
        db.totpDao(),
        { "push-id" },
        { BackupNotifier { key, change -> changes += key to change } },
        WearableStandIn(context).let { AccountSyncer(WearMessageCommunicator(it.messageClient, Dispatchers.Unconfined), ConnectedWearNodesProvider(it.nodeClient, it.capabilityClient, Dispatchers.Unconfined), CoroutineScope(Dispatchers.Unconfined)) },
        object : TimeProvider {
            override fun wallClockMillis() = 1_000L
            override fun elapsedRealtime() = 0L
        },
        Dispatchers.IO,
    )

    /**
     * Every parsed account shares the same secret and settings; only issuer and account name vary.
     */
    private fun parsed(issuer: String, account: String) =
        TotpParser.TotpResult("JBSWY3DPEHPK3PXP", issuer, account, 30, 6, Totp.HashAlgorithm.SHA1, null)

    @After
    fun close() = opened.forEach { it.close() }

    @Test
    fun repositorySavesAndListsAccountsInTheSeededFolders() = runBlocking {
        val db = open()
        val repository = repository(db)
        // GitHub has no clsId and no folder. Amazon carries clsId "cls-7". Dropbox is filed
        // straight into `FAVORITE`.
        repository.createFromParsed(parsed("GitHub", "ann"), null, null)
        repository.createFromParsed(parsed("Amazon", "bob"), "cls-7", null)
        repository.createFromParsed(parsed("Dropbox", "cy"), null, Folder.FolderConstants.FAVORITE.id)

        val useCase = SortedFoldersUseCase(repository, FolderCounter(db.folderDao(), Dispatchers.IO), NpPreferences(prefs), context)
        fun sections(option: SortOption) = runBlocking {
            useCase.buildSections(option).map { it.name to it.items.map { totp -> totp.displayedIssuer } }
        }
        // Under A_Z, Favorites holds Dropbox and Others holds the two unfiled accounts sorted by
        // issuer.
        assertEquals(listOf("Favorites" to listOf("Dropbox"), "Others" to listOf("Amazon", "GitHub")), sections(SortOption.A_Z))
        // The custom order is the one stored with the folder.
        val amazon = repository.getByOriginalIssuerAndAccountName("Amazon", "bob")!!
        // Stores Others as opened, with only Amazon in its position list.
        db.folderDao().updateFolderState(Folder.FolderConstants.OTHERS.id, true, listOf(amazon.localId))
        // Section 1 is Others. GitHub is missing from the stored positions, yet it still appears
        // after Amazon.
        assertEquals(listOf("Amazon", "GitHub"), sections(SortOption.Custom)[1].second)
        // Each of the three inserts produced one INSERT notification on "KEY_TOTP".
        assertEquals(List(3) { "KEY_TOTP" to BackupChange.INSERT }, changes)
        assertEquals("cls-7", amazon.clsId)
        assertTrue(repository.hasClsAccounts())

        // A restore replaces every account in one transaction.
        repository.replaceTotps(arrayListOf(repository.loadAll().first().copy(displayedIssuer = "Restored")))
        assertEquals(listOf("Restored"), repository.loadAll().map { it.displayedIssuer })
        // The restore adds one REPLACE notification at the end.
        assertEquals("KEY_TOTP" to BackupChange.REPLACE, changes.last())
    }

    @Test
    fun closingAFolderSurvivesReopening() = runBlocking {
        // The toggle leaves Others closed, as the assertion after reopening shows.
        open().folderDao().toggleFolderOpened(Folder.FolderConstants.OTHERS.id)
        // Closes and forgets the first instance, so the next `open` reads the state back from the
        // file.
        opened.removeAt(0).close()

        val others = open().folderDao().getFolders().single { it.id == Folder.FolderConstants.OTHERS.id }
        assertFalse(others.isOpened)
    }

    @Test
    fun version1DatabaseMigratesToVersion5WithItsRows() = runBlocking {
        // Version 1 held the accounts alone, with isFavorite where folderId now stands.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("authenticatordb").apply { parentFile!!.mkdirs() }, null).use {
            // Creates the version 1 table in the "authenticatordb" file that `open` is expected to
            // find and migrate.
            it.execSQL("CREATE TABLE `Totp` (`secretKey` TEXT NOT NULL, `displayedIssuer` TEXT NOT NULL, `displayedAccountName` TEXT NOT NULL, `period` INTEGER NOT NULL, `digits` INTEGER NOT NULL, `algorithm` TEXT NOT NULL, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creationTimestamp` INTEGER NOT NULL, `totpToPushId` TEXT NOT NULL, `clsId` TEXT, `originalIssuer` TEXT NOT NULL, `originalAccountName` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL)")
            // One row: localId 5, algorithm SHA256 and isFavorite 1.
            it.execSQL("INSERT INTO Totp VALUES ('JBSWY3DPEHPK3PXP', 'GitHub', 'ann', 30, 6, 'SHA256', 5, 1000, 'p', NULL, 'GitHub', 'ann', 1)")
            // Sets the SQLite user_version, which Room uses to pick the migrations to run.
            it.version = 1
        }
        // Legacy favorite settings: the order list [5] and a collapsed section.
        prefs.edit().putString("homeFavoriteItemOrder", "[5]").putBoolean("homeFavoriteSectionCollapsed", true).commit()

        val db = open()
        val totp = repository(db).loadAll().single()
        // The account keeps its localId 5, and its isFavorite flag becomes membership in the
        // `FAVORITE` folder.
        assertEquals(listOf(5, Folder.FolderConstants.FAVORITE.id), listOf(totp.localId, totp.folderId))
        assertEquals(Totp.HashAlgorithm.SHA256, totp.algorithm)
        val favorite = db.folderDao().getFolders().single { it.id == Folder.FolderConstants.FAVORITE.id }
        // The favorite folder takes its positions from "homeFavoriteItemOrder", and the collapsed
        // flag becomes not opened.
        assertEquals(listOf(5) to false, favorite.accountPositions to favorite.isOpened)
        // The auth history table exists after migration and can be written and read back by clsId.
        db.authHistoryDao().insert(AuthHistory(HistoryType.REMOTE, HistoryStatus.ACCEPTED, 2L, 0, "cls", null, null, null))
        assertEquals(HistoryStatus.ACCEPTED, db.authHistoryDao().getByClsId("cls").single().status)
        // The file now reports schema version 5.
        assertEquals(5, db.openHelper.readableDatabase.version)
    }
}
