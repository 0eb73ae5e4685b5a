/*
 * Checks that a ContainerResolver over two OptionQrImportContainers builds Container content from
 * multi-part QR exports: the companion's gzip and Base64 lpaauth-migration links, and protobuf
 * otpauth-migration links built by googleCode. The resolver keeps the parts scanned so far between
 * openContainer calls, so the order and number of calls decide the result. It answers
 * NeedMoreImages until every part of a batch is in, then Loaded, or LoadedWithUnsupported when
 * some accounts cannot be imported. A non-export code is Ignored, data that does not decode gives
 * Error, and reset drops the stored parts.
 */
package pairing.backup

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Base64
import accountsync.AccountSyncer
import androidx.test.core.app.ApplicationProvider
import app.backup.QrExportProcessor
import app.backup4.BackupableDataProvider
import app.database.Totp.HashAlgorithm
import app.database.TotpRepository
import app.folder.FolderCounter
import app.folders.SortedFoldersUseCase
import app.prefs.NpPreferences
import com.dranenix.authenticator.cloudsync.BackupNotifier
import com.dranenix.authenticator.database.authenticator.buildAuthenticatorDatabase
import app.backup3.AccountImporter
import app.backup4.NotSupportedBackupableAccount
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import com.dranenix.authenticator.importaccounts.importers.google.GoogleAuthMigrationProcessor
import com.google.gson.Gson
import connection.ConnectedWearNodesProvider
import editor.WearMessageCommunicator
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import totp.TimeProvider
import wearable.WearableStandIn

/**
 * Multi-QR exports read through the container of their option: the companion's lpaauth-migration
 * links and Google Authenticator's otpauth-migration links.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContainerTest {

    /**
     * Robolectric's application context, which backs the preferences and the database below.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = NpPreferences(context.getSharedPreferences("p", 0))
    /**
     * Each test instance builds its own database and closes it after the test.
     */
    private val db = buildAuthenticatorDatabase(context, prefs, Gson())

    @After
    fun close() = db.close()

    private fun resolver(): ContainerResolver {
        // Both clock readings are zero, so nothing in these tests depends on the real time.
        val time = object : TimeProvider {
            override fun wallClockMillis() = 0L
            override fun elapsedRealtime() = 0L
        }
        val repository = TotpRepository(
            db.totpDao(), { "" }, { BackupNotifier { _, _ -> } }, WearableStandIn(context).let { AccountSyncer(WearMessageCommunicator(it.messageClient, Dispatchers.Unconfined), ConnectedWearNodesProvider(it.nodeClient, it.capabilityClient, Dispatchers.Unconfined), CoroutineScope(Dispatchers.Unconfined)) }, time, Dispatchers.IO,
        )
        val folders = SortedFoldersUseCase(repository, FolderCounter(db.folderDao(), Dispatchers.IO), prefs, context)
        // The processor that reads the companion's export, wired to the same repository and
        // preferences.
        val processor = QrExportProcessor(repository, prefs, BackupableDataProvider(folders, repository, Dispatchers.IO), { "" }, Dispatchers.Default)
        // Each container pairs a processor with the import option that is reported as the
        // content's sourceType.
        return ContainerResolver(listOf(
            OptionQrImportContainer(processor, AuthenticatorImportOption.LASTPASS),
            OptionQrImportContainer(GoogleAuthMigrationProcessor(AccountImporter(), Dispatchers.Default), AuthenticatorImportOption.GOOGLE_AUTHENTICATOR),
        ))
    }

    /**
     * NO_WRAP keeps the Base64 on one line, so it can sit inside a JSON string and a query
     * parameter.
     */
    private fun gzipBase64(text: String): String {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(text.toByteArray()) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    /** The export format: the gzip+base64 of the accounts JSON cut in two, each part gzip+base64 in a link. */
    private fun twoPartBatch(): List<String> {
        // Account a1 has no folder data but is expected in folder 1. Account a2 names folder 2.
        // Three folders are listed, so content.folders.size is 3.
        val data = gzipBase64("""{"dId":"dev-1","dS":"sec-1","a":[""" +
            """{"aId":"a1","iN":"GitHub","oIN":"GitHub","uN":"alice","oUN":"alice","s":"JBSWY3DPEHPK3PXP","tS":30,"d":6,"cT":1,"iF":true,"a":"SHA1"},""" +
            """{"aId":"a2","iN":"Example","oIN":"Example","uN":"bob","oUN":"bob","s":"GEZDGNBVGY3TQOJQ","tS":60,"d":8,"cT":2,"a":"SHA256","fD":{"folderId":2,"position":0}}],""" +
            """"f":[{"i":0,"n":"","iO":true},{"i":1,"n":"","iO":true},{"i":2,"n":"Work","iO":false}]}""")
        // A chunk size of half the length plus one always gives two chunks: for a length of 101
        // the chunks are 51 and 50 characters, for 100 they are 51 and 49. Each chunk is wrapped
        // in an envelope with its batchIndex, a batchSize of 2 and version 3.
        return data.chunked(data.length / 2 + 1).mapIndexed { index, chunk ->
            val part = gzipBase64("""{"batchId":"b1","batchSize":2,"batchIndex":$index,"version":3,"content":"$chunk"}""")
            // Uri.Builder percent-encodes the Base64 characters '+', '/' and '=' in the query
            // value.
            Uri.Builder().scheme("lpaauth-migration").authority("offline").appendQueryParameter("data", part).build().toString()
        }
    }

    @Test
    fun aTwoPartBatchLoadsOnceBothPartsAreIn() = runBlocking {
        // Index 0 comes first and index 1 second.
        val (first, second) = twoPartBatch()
        // A fresh resolver, so no parts from another test are held.
        val resolver = resolver()
        // Scanned in reverse order: the parts are joined by their index.
        assertEquals(Container.Result.NeedMoreImages, resolver.openContainer(second))
        // The second call completes the batch, so the cast to Loaded holds only when both parts
        // were joined.
        val content = (resolver.openContainer(first) as Container.Result.Loaded).content
        // GitHub, which has no folder data, lands in folder 1. Example keeps folder 2 from its fD.
        assertEquals(listOf("GitHub" to 1, "Example" to 2), content.accounts.map { it.issuerName to it.folderData.folderId })
        // The second account's fields come straight from its JSON: a is SHA256, d is 8, tS is 60,
        // and s is kept as given.
        assertEquals(listOf<Any>(HashAlgorithm.SHA256, 8, 60, "GEZDGNBVGY3TQOJQ"), content.accounts[1].let { listOf(it.algorithm, it.digits, it.timeStep, it.secret) })
        // id and secret come from dId and dS, folders holds 3 entries, and count is 2.
        assertEquals(listOf<Any?>(AuthenticatorImportOption.LASTPASS, "dev-1", "sec-1", 3, 2), listOf(content.sourceType, content.id, content.secret, content.folders.size, content.count))

        // Both parts picked as images at once give the same accounts.
        val again = resolver().openFirstOf(arrayListOf(first, second)) as Container.Result.Loaded
        // Loading both parts from one list gives content equal to the part-by-part result.
        assertEquals(content, again.content)
    }

    @Test
    fun googleAuthenticatorCodesImportTheirAccounts() = runBlocking {
        // A resolver holding no parts, shared by both Google codes of the batch.
        val resolver = resolver()
        // "12345678901234567890" is GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ in Base32; SHA256 (2), eight digits (2), TOTP (2).
        assertEquals(Container.Result.NeedMoreImages, resolver.openContainer(googleCode(1, "12345678901234567890".toByteArray(), "Example:bob", "Example", 2, 2, 2)))
        // HOTP (1) is not supported.
        val result = resolver.openContainer(googleCode(0, "abcdefghij".toByteArray(), "carol", "Bank", 1, 1, 1)) as Container.Result.LoadedWithUnsupported
        // The content is reported under the Google Authenticator option, so this container handled
        // the links.
        assertEquals(AuthenticatorImportOption.GOOGLE_AUTHENTICATOR, result.content.sourceType)
        // The HOTP entry comes back only as its issuer and name, not as an account.
        assertEquals(listOf(NotSupportedBackupableAccount("Bank", "carol")), result.unsupported)
        // Exactly one account is supported. "Example:bob" is split at the colon into issuer and
        // user name, and the period falls to 30 because the payload carries none.
        val account = result.content.accounts.single()
        // The raw secret bytes are stored as their Base32 text.
        assertEquals(listOf<Any>("Example", "bob", "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", HashAlgorithm.SHA256, 8, 30),
            listOf(account.issuerName, account.userName, account.secret, account.algorithm, account.digits, account.timeStep))
    }

    @Test
    fun codesThatAreNoExportEndTheImport() = runBlocking {
        val resolver = resolver()
        // A plain otpauth link is not an export, so it is Ignored and not an error.
        assertEquals(Container.Result.Ignored, resolver.openContainer("otpauth://totp/x?secret=JBFHX9CSUMMI2IFV"))
        // The scheme matches the export, but data that cannot be unpacked gives PARSING_ERROR.
        assertEquals(Container.Result.Error(Container.Result.Error.Reason.PARSING_ERROR), resolver.openContainer("lpaauth-migration://offline?data=bm90Z3ppcA"))
        // A reset drops the parts scanned so far.
        val (first, second) = twoPartBatch()
        // With the earlier part dropped, each single part is one of two again and answers
        // NeedMoreImages.
        resolver.reset()
        assertEquals(Container.Result.NeedMoreImages, resolver.openContainer(first))
        resolver.reset()
        // Had the reset kept the first part, this second part would complete the batch and return
        // Loaded.
        assertEquals(Container.Result.NeedMoreImages, resolver.openContainer(second))
    }
}
