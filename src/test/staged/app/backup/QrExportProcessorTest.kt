// Waits outside the test build until TotpRepository (get, hasClsAccounts, loadAll) and SortedFoldersUseCase
// are in the build: then move it to src/test/java and build processor() on the real repository and use case.
// It passed against stand-ins of those two classes with the members named here.
package app.backup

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
import app.folders.SortedFoldersUseCase
import app.prefs.NpPreferences
import app.qrcode.QrEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pairing.backup.BackupAccount
import pairing.backup.QrImportBatch

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class QrExportProcessorTest {
    private fun totp(id: Int, issuer: String, secret: String, folder: Int) = Totp(
        secret, issuer, "me@$issuer.example", 30, 6, Totp.HashAlgorithm.SHA256, id, 1_700_000_000_000L + id,
        "push-$id", null, issuer, "me@$issuer.example", folder,
    )

    private fun processor(totps: List<Totp>): QrExportProcessor {
        val repository = TotpRepository(totps.toMutableList(), false)
        val prefs = NpPreferences(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("p", 0))
        val provider = BackupableDataProvider(SortedFoldersUseCase(repository), repository, Dispatchers.IO)
        return QrExportProcessor(repository, prefs, provider, { "batch-1" }, Dispatchers.Default)
    }

    private suspend fun importAll(processor: QrExportProcessor, uris: List<String>): BackupRepository.Backup {
        val batch = QrImportBatch()
        uris.reversed().forEach { uri ->
            val decoded = processor.processExportedQrCodeByScanResult(uri) as BackupDecodeResult.DecodeSuccess
            batch.pendingItems += QrImportBatch.ImportDataWrapper(uri, decoded.data)
        }
        val parts = (batch.getBatchResult() as QrImportBatch.BatchResult.Success).batch
        return (processor.convert(parts) as BackupConvertResult.ConvertSuccess).backup
    }

    @Test
    fun threeAccountsExportToUrisThatImportBackToTheSameAccounts() = runBlocking {
        val totps = listOf(totp(1, "GitHub", "JBSWY3DPEHPK3PXP", 0), totp(2, "Mail", "GEZDGNBVGY3TQOJQ", 1), totp(3, "Bank", "MFRGGZDFMZTWQ2LK", 0))
        val processor = processor(totps)

        val uris = (processor.exportMigrationUris() as CompressResult.Success).urls
        assertEquals(1, uris.size)
        assertTrue(uris[0].startsWith("lpaauth-migration://offline?data="))
        val backup = importAll(processor, uris)

        assertEquals(totps.map { it.displayedIssuer }, backup.accounts.map { it.issuerName })
        backup.accounts.forEach { account ->
            val original = totps.single { it.displayedIssuer == account.issuerName }
            assertEquals(original.secretKey, account.secret)
            assertEquals(original.displayedAccountName, account.userName)
            assertEquals(original.algorithm, account.algorithm)
            assertEquals(original.folderId, account.folderData.folderId)
            assertEquals(original.creationTimestamp, account.creationTimestamp)
        }
        assertEquals(listOf(0, 1), backup.folders.map { it.id })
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

        assertEquals(totps.map { it.secretKey }, backup.accounts.map { it.secret })
        assertEquals(uris.size, backup.backupQrSize)
        val missing = uris.drop(1).map { (processor.processExportedQrCodeByScanResult(it) as BackupDecodeResult.DecodeSuccess).data }
        val batch = QrImportBatch().apply { missing.forEach { pendingItems += QrImportBatch.ImportDataWrapper("", it) } }
        assertEquals(QrImportBatch.BatchResult.MissingPartsFromBatch, batch.getBatchResult())
        assertEquals(BackupDecodeResult.UriNotMatching, processor.processExportedQrCodeByScanResult("otpauth://totp/x?secret=A"))
        assertEquals(BackupDecodeResult.DecompressFailed, processor.processExportedQrCodeByScanResult("lpaauth-migration://offline?data=bm90Z3ppcA"))
    }
}
