/*
 * Runs a two-part companion batch from scanning through to saving, with the repository,
 * preferences and restorer taken from the application's own component. The resolver joins the
 * parts into Container content. QrBackupImportHandler.process then writes the accounts to the
 * repository and either sends a navigation command to the test's Navigator or sets a dialogState
 * in its state flow. checkIfCanImportAccountsAndAlertUser is checked against an account that is
 * already saved. Host.prepare runs when each test instance is built and Host.finish after each
 * test, so the component is read only after the application has been set up.
 */
package pairing.backup

import android.content.Context
import android.net.Uri
import android.util.Base64
import app.backup.ImportReporter
import app.backup.QrExportProcessor
import app.backup4.BackupableDataProvider
import app.backup4.BackupableDataRestorer
import app.database.Totp
import app.database.Totp.HashAlgorithm
import app.di.AddAccountResultAction
import app.di.AppComponent
import app.folders.NavDeepLinkRequest
import app.folders.SortedFoldersUseCase
import app.ui2.Navigator
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pairing.account.EntryPoint
import start.Host

/**
 * A companion migration batch scanned in two parts and saved by the import handler, with the
 * application's own repository and database.
 */
@RunWith(RobolectricTestRunner::class)
class QrBackupImportHandlerTest {
    /**
     * Host.prepare writes its preferences and installs the Firebase provider before it returns, so
     * it must run before the component below is read.
     */
    private val context: Context = Host.prepare()
    private val app = (context as NpApplication).generatedComponent() as AppComponent
    private val repository = app.totpRepositoryProvider.get()
    /**
     * The test owns the Navigator, so it can read the command the handler sends.
     */
    private val navigator = Navigator()
    /**
     * The restorer's providers come from the component, as the application would supply them.
     */
    private val handler = QrBackupImportHandler(
        ImportReporter(context, app.analyticsProvider.get()),
        navigator,
        repository,
        BackupableDataRestorer(
            app.clsNetProvider.get(), app.notificationHelperProvider.get(), app.pushDeviceRegistrarProvider.get(),
            app.appPreferences.get(),
            NavDeepLinkRequest(app.folderCounterProvider.get(), repository, app.databaseProvider.get())
        ),
    )

    /**
     * Tears down what outlives a test: open activities, Firebase's apps, the application scope and
     * the analytics client.
     */
    @After
    fun finish() = Host.finish()

    private fun resolver(): ContainerResolver {
        val folders = SortedFoldersUseCase(repository, app.folderCounterProvider.get(), app.appPreferences.get(), context)
        val processor = QrExportProcessor(repository, app.appPreferences.get(), BackupableDataProvider(folders, repository, Dispatchers.IO), { "" }, Dispatchers.Default)
        // Only the companion container is registered, since these tests scan only
        // lpaauth-migration links.
        return ContainerResolver(listOf(OptionQrImportContainer(processor, AuthenticatorImportOption.LASTPASS)))
    }

    private fun gzipBase64(text: String): String {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(text.toByteArray()) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * The companion's export: the accounts JSON cut in two, each part in a lpaauth-migration link.
     * Without positions, the folder data holds only the folder, as for accounts their folder does
     * not list.
     */
    private fun twoPartBatch(positions: Boolean = true): List<String> {
        // With positions on, this adds ,"position":0 or ,"position":1. With them off it adds
        // nothing, so fD holds only folderId.
        fun position(index: Int) = if (positions) ""","position":$index""" else ""
        // Both accounts are in folder 0, with positions 0 and 1 when those are present.
        val data = gzipBase64("""{"a":[""" +
            """{"aId":"a1","iN":"GitHub","oIN":"GitHub","uN":"alice","oUN":"alice","s":"JBSWY3DPEHPK3PXP","tS":30,"d":6,"cT":1,"a":"SHA1","fD":{"folderId":0${position(0)}}},""" +
            """{"aId":"a2","iN":"Example","oIN":"Example","uN":"bob","oUN":"bob","s":"GEZDGNBVGY3TQOJQ","tS":60,"d":8,"cT":2,"a":"SHA256","fD":{"folderId":0${position(1)}}}],""" +
            """"f":[{"i":0,"n":"","iO":true},{"i":1,"n":"","iO":true}]}""")
        // The same split in two as the export uses: one chunk per link, with batchIndex 0 and 1.
        return data.chunked(data.length / 2 + 1).mapIndexed { index, chunk ->
            val part = gzipBase64("""{"batchId":"b1","batchSize":2,"batchIndex":$index,"version":3,"content":"$chunk"}""")
            Uri.Builder().scheme("lpaauth-migration").authority("offline").appendQueryParameter("data", part).build().toString()
        }
    }

    /**
     * Loads every saved account and keeps the fields that are compared, in the same order as the
     * expected lists.
     */
    private fun saved() = runBlocking { repository.loadAll() }
        .map { listOf(it.displayedIssuer, it.displayedAccountName, it.secretKey, it.digits, it.period, it.algorithm) }

    @Test
    fun aTwoPartBatchIsSavedAndTheResultScreenOpens() = runBlocking {
        val (first, second) = twoPartBatch()
        val resolver = resolver()
        // The first part alone leaves the batch incomplete.
        assertEquals(Container.Result.NeedMoreImages, resolver.openContainer(first))
        val content = (resolver.openContainer(second) as Container.Result.Loaded).content

        // process runs to the end here, so its saving and its navigation are finished when the
        // assertions below run.
        handler.process(content, EntryPoint.QR_SCAN)

        // The JSON keys map to the saved fields: d is digits, tS is period, and a is the
        // algorithm.
        assertEquals(
            listOf(
                listOf("GitHub", "alice", "JBSWY3DPEHPK3PXP", 6, 30, HashAlgorithm.SHA1),
                listOf("Example", "bob", "GEZDGNBVGY3TQOJQ", 8, 60, HashAlgorithm.SHA256),
            ),
            saved()
        )
        // A successful import leaves no dialog.
        assertEquals(null, handler.state.first().dialogState)
        // tryReceive does not wait, so the NavigateTo command must already be in the channel when
        // process returns. Its directions are the add-account result.
        assertEquals(AddAccountResultAction::class.java, (navigator.commandChannel.tryReceive().getOrNull() as Navigator.NavigationCommand.NavigateTo).navDirections.javaClass)
    }

    @Test
    fun accountsWithoutAPositionInTheirFolderAreSavedInTheBatchOrder() = runBlocking {
        val resolver = resolver()
        // Each link is opened in turn, and only the last call returns the completed batch.
        val content = twoPartBatch(positions = false).map { resolver.openContainer(it) }.last() as Container.Result.Loaded

        handler.process(content.content, EntryPoint.QR_SCAN)

        // Even without positions, the accounts keep the order they have in the batch.
        assertEquals(listOf("GitHub", "Example"), saved().map { it[0] })
    }

    @Test
    fun anImportOverAccountsAlreadyThereIsRefused() = runBlocking {
        // One saved account is enough for the check below to refuse.
        repository.create(Totp("JBSWY3DPEHPK3PXP", "Mail", "me", 30, 6, HashAlgorithm.SHA1, 0, 1L, "p", null, "Mail", "me", 0), false)

        // The check returns false and also records the reason as a dialog state.
        assertFalse(handler.checkIfCanImportAccountsAndAlertUser())
        assertEquals(DialogState.UserAlreadyHasAccounts, handler.state.first().dialogState)
    }

    @Test
    fun aBatchWithoutAccountsFailsAndSavesNothing() = runBlocking {
        // Content with no accounts, no folders and a count of 0.
        val empty = Container.Content(emptyList(), AuthenticatorImportOption.LASTPASS, null, null, emptyList(), 0)
        handler.process(empty, EntryPoint.DEEP_LINK)
        // An empty batch counts as a failed import, and the repository stays empty.
        assertEquals(DialogState.ImportFailed, handler.state.first().dialogState)
        assertEquals(emptyList<Any>(), saved())
    }
}
