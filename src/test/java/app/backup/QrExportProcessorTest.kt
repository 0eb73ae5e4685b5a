/*
 * Exports accounts stored in a fresh database as migration URIs, then imports them back through
 * the same processor. The round trip must keep secrets, names, algorithms, folders and creation
 * times. processor() fills the repository first, then builds the folder use case and backup data
 * provider over it. importAll decodes each URI, collects the parts in a QrImportBatch and converts
 * the joined batch into a backup. The second test forces several chunks, then checks a missing
 * part, a foreign URI and data that cannot be decompressed.
 */
package app.backup

import accountsync.AccountSyncer
import connection.ConnectedWearNodesProvider
import editor.WearMessageCommunicator
import wearable.WearableStandIn
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.backup.BackupRepository.BackupConvertResult
import app.backup.BackupRepository.BackupDecodeResult
import app.backup.QrExportProcessor.CompressResult
import app.backup4.BackupableDataProvider
import app.database.Totp
import app.database.TotpRepository
import app.folder.FolderCounter
import app.folders.SortedFoldersUseCase
import app.prefs.NpPreferences
import com.dranenix.authenticator.manager.TotpParser
import android.net.Uri
import com.dranenix.authenticator.cloudsync.BackupNotifier
import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase
import com.dranenix.authenticator.database.authenticator.buildAuthenticatorDatabase
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import org.junit.After
import totp.TimeProvider
import app.qrcode.QrEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pairing.backup.QrImportBatch

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class QrExportProcessorTest {
    /**
     * An account set up with SHA256, a 30-second period and 6 digits. Its creation timestamp is a
     * fixed base plus the id (id 3 gives 1_700_000_000_003), so each account's time can be matched
     * after import.
     */
    private fun totp(id: Int, issuer: String, secret: String, folder: Int) = Totp(
        secret, issuer, "me@$issuer.example", 30, 6, Totp.HashAlgorithm.SHA256, id, 1_700_000_000_000L + id,
        "push-$id", null, issuer, "me@$issuer.example", folder,
    )

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = NpPreferences(context.getSharedPreferences("p", 0))
    private val db: AuthenticatorDatabase = buildAuthenticatorDatabase(context, prefs, Gson())

    @After
    fun close() = db.close()

    private suspend fun processor(totps: List<Totp>): QrExportProcessor {
        // A zero clock; the accounts carry their own timestamps.
        val time = object : TimeProvider {
            override fun wallClockMillis() = 0L
            override fun elapsedRealtime() = 0L
        }
        // The syncer is wired to a wearable set with no connected watches, so syncing has no
        // target.
        val repository = TotpRepository(
            db.totpDao(), { "push-id" }, { BackupNotifier { _, _ -> } }, WearableStandIn(context).let { AccountSyncer(WearMessageCommunicator(it.messageClient, Dispatchers.Unconfined), ConnectedWearNodesProvider(it.nodeClient, it.capabilityClient, Dispatchers.Unconfined), CoroutineScope(Dispatchers.Unconfined)) }, time, Dispatchers.IO,
        )
        // The accounts are stored before the folder use case and data provider are built over the
        // repository.
        totps.forEach { repository.create(it, notify = false) }
        val folders = SortedFoldersUseCase(repository, FolderCounter(db.folderDao(), Dispatchers.IO), prefs, context)
        val provider = BackupableDataProvider(folders, repository, Dispatchers.IO)
        return QrExportProcessor(repository, prefs, provider, { "batch-1" }, Dispatchers.Default)
    }

    private suspend fun importAll(processor: QrExportProcessor, uris: List<String>): BackupRepository.Backup {
        val batch = QrImportBatch()
        // The URIs go in reversed, so the join must order parts by their position and not by scan
        // order.
        uris.reversed().forEach { uri ->
            val decoded = processor.processExportedQrCodeByScanResult(uri) as BackupDecodeResult.DecodeSuccess
            batch.pendingItems += QrImportBatch.ImportDataWrapper(uri, decoded.data)
        }
        // The casts fail the test on any result other than success, which needs every part of the
        // batch.
        val parts = (batch.getBatchResult() as QrImportBatch.BatchResult.Success).batch
        return (processor.convert(parts) as BackupConvertResult.ConvertSuccess).backup
    }

    @Test
    fun threeAccountsExportToUrisThatImportBackToTheSameAccounts() = runBlocking {
        val totps = listOf(totp(1, "GitHub", "JBSWY3DPEHPK3PXP", 0), totp(2, "Mail", "GEZDGNBVGY3TQOJQ", 1), totp(3, "Bank", "MFRGGZDFMZTWQ2LK", 0))
        val processor = processor(totps)

        // Three accounts fit in a single URI with the offline migration prefix.
        val uris = (processor.exportMigrationUris() as CompressResult.Success).urls
        assertEquals(1, uris.size)
        assertTrue(uris[0].startsWith("lpaauth-migration://offline?data="))
        val backup = importAll(processor, uris)

        assertEquals(totps.map { it.displayedIssuer }.sorted(), backup.accounts.map { it.issuerName }.sorted())
        backup.accounts.forEach { account ->
            val original = totps.single { it.displayedIssuer == account.issuerName }
            assertEquals(original.secretKey, account.secret)
            assertEquals(original.displayedAccountName, account.userName)
            assertEquals(original.algorithm, account.algorithm)
            assertEquals(original.folderId, account.folderData.folderId)
            assertEquals(original.creationTimestamp, account.creationTimestamp)
        }
        // The accounts use folders 0 and 1, so both appear in the backup.
        assertEquals(setOf(0, 1), backup.folders.map { it.id }.toSet())

        // One account is exported as a plain otpauth URI.
        val single = TotpParser.parse(Uri.parse(processor.buildOtpAuthUrl(2)))
        assertEquals(listOf("GEZDGNBVGY3TQOJQ", "Mail", "me@Mail.example", 30, 6, Totp.HashAlgorithm.SHA256),
            listOf(single.secretKey, single.issuer, single.accountName, single.period, single.digits, single.algorithm))
    }

    @Test
    fun largeExportIsChunkedAndJoinedInPositionOrder() = runBlocking {
        // Random secrets do not compress, so the payload runs past one 1500-character chunk.
        val random = java.util.Random(7)
        val totps = (1..40).map { id ->
            totp(id, "Issuer$id", (1..32).map { "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"[random.nextInt(32)] }.joinToString(""), 0)
        }
        val processor = processor(totps)

        val uris = (processor.exportMigrationUris() as CompressResult.Success).urls
        assertTrue(uris.size > 1)
        // Every part still fits one QR code.
        uris.forEach { assertTrue(QrEncoder.encode(400, 400, it).width >= 400) }
        val backup = importAll(processor, uris)

        assertEquals(totps.map { it.secretKey }.sorted(), backup.accounts.map { it.secret }.sorted())
        // backupQrSize records how many parts the backup was joined from.
        assertEquals(uris.size, backup.backupQrSize)
        // Every part except the first goes into a new batch, which must report missing parts
        // rather than succeed.
        val missing = uris.drop(1).map { (processor.processExportedQrCodeByScanResult(it) as BackupDecodeResult.DecodeSuccess).data }
        val batch = QrImportBatch().apply { missing.forEach { pendingItems += QrImportBatch.ImportDataWrapper("", it) } }
        assertEquals(QrImportBatch.BatchResult.MissingPartsFromBatch, batch.getBatchResult())
        // A plain otpauth URI does not match the migration form.
        assertEquals(BackupDecodeResult.UriNotMatching, processor.processExportedQrCodeByScanResult("otpauth://totp/x?secret=A"))
        // The migration prefix with data the processor cannot decompress.
        assertEquals(BackupDecodeResult.DecompressFailed, processor.processExportedQrCodeByScanResult("lpaauth-migration://offline?data=bm90Z3ppcA"))
    }
}
