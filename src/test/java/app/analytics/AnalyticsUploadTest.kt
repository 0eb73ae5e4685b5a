/*
 * Drives the analytics client end to end against a local HTTPS server. The server unwraps gzip
 * bodies and queues each request as its path plus body. Each test triggers events, flushes, and
 * polls that queue while idling the main looper. Property order matters: the TLS context and
 * server exist first, then the default socket factory is swapped and the api host preference
 * written, and only then is the analytics provider fetched. close() undoes these steps after each
 * test.
 */
package app.analytics

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.ui2.Navigator
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.ui.pairing.options.AddAccountViewModel
import com.dranenix.authenticator.ui.pairing.options.PairingOption
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Host
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * Segment uploads its batches over HTTPS to its api host (the setting analyticsApiHost): here a
 * loopback HTTPS server with a certificate made for 127.0.0.1, which the test's connections trust.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsUploadTest {
    private val uploads = LinkedBlockingQueue<String>()
    private val tls = SSLContext.getInstance("TLS").apply {
        // Only the temporary name is kept; the file is deleted so keytool creates the store at
        // that path.
        val store = File.createTempFile("analytics", ".p12").apply { delete() }
        ProcessBuilder(
            File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-keyalg", "RSA",
            "-alias", "local", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2",
            "-storetype", "PKCS12", "-keystore", store.path, "-storepass", "secret",
        ).inheritIO().start().waitFor()
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "secret".toCharArray()) } }
        init(
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, "secret".toCharArray()) }.keyManagers,
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers,
            null,
        )
        // Once the managers hold the key material, the file is removed.
        store.delete()
    }
    /**
     * Port 0 lets the system pick a free port, which is read later through server.address.port.
     */
    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        httpsConfigurator = HttpsConfigurator(tls)
        createContext("/") { exchange ->
            val body = exchange.requestBody.let { if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(it) else it }
            uploads.add(exchange.requestURI.path + " " + body.readBytes().decodeToString())
            // A length of -1 answers 200 with no response body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }
    /**
     * Saved so close() can restore the process-wide factory for the tests that follow.
     */
    private val defaultSockets = HttpsURLConnection.getDefaultSSLSocketFactory()
    private val context = Host.prepare().also {
        // Installed before analytics is obtained, so the app's HTTPS connections trust the test
        // certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        // The host goes into the default preferences file (package name plus "_preferences").
        // commit writes it synchronously, before the provider is fetched.
        it.getSharedPreferences(it.packageName + "_preferences", 0).edit()
            .putString("analyticsApiHost", "127.0.0.1:${server.address.port}")
            .commit()
    }
    private val analytics = ((context as NpApplication).generatedComponent() as AppComponent).analyticsProvider.get()

    @After
    fun close() {
        Host.finish()
        server.stop(0)
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSockets)
    }

    private fun addAccountClickedAndFlushed() {
        // Picking the manual option from the account list records one tracked event; flush then
        // asks the client to upload its queue.
        AddAccountViewModel(SavedStateHandle(), Navigator(), QrScannerTracker(analytics))
            .onOptionSelected(PairingOption.Manual, QrScannerTracker.Source.ACCOUNT_LIST)
        analytics.client.flush()
    }

    // The flush reaches Segment's uploader through the main looper.
    private fun awaitUpload(millis: Long): String? {
        // Idles the main looper, then polls the queue for 20 ms at a time. Returns the first
        // upload, or null once millis have passed.
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            uploads.poll(20, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return null
    }

    @Test
    fun anAddAccountChoiceIsUploadedToTheAnalyticsHost() {
        addAccountClickedAndFlushed()

        // Waits up to 20 seconds; !! fails the test when nothing arrives.
        val upload = awaitUpload(20_000)!!
        // The upload must land on the /import path; passing upload as the message prints it in
        // full on failure.
        assertTrue(upload, upload.startsWith("/import "))
        assertTrue(upload, upload.contains("\"event\":\"MFA Add Account Clicked\""))
        assertTrue(upload, upload.contains("\"Source\":\"Account List\"") && upload.contains("\"Action\":\"Manual\""))
    }

    @Test
    fun openingTheAppSendsItsSettingsAndTheDeviceState() {
        Host.startMainActivity()

        // The open event may follow other uploads, so bodies are concatenated, with a fresh flush
        // before each 200 ms wait, until the event appears or 20 seconds pass.
        var uploaded = ""
        val deadline = System.currentTimeMillis() + 20_000
        while ("MFA Application Opened" !in uploaded && System.currentTimeMillis() < deadline) {
            analytics.client.flush()
            uploaded += awaitUpload(200) ?: ""
        }
        assertTrue(uploaded, uploaded.contains("\"event\":\"MFA Application Opened\""))
        // The values of a fresh install: no accounts, no app lock, a six-digit PIN, light theme,
        // no watch paired, and PIN encryption migrated.
        for (property in listOf("\"Number of Accounts\":0", "\"App Lock Setting\":\"None\"", "\"Pin Length\":6",
            "\"Theme\":\"Light\"", "\"Has Watch Paired\":\"false\"", "\"Pin Encryption Migrated\":\"true\"")) {
            assertTrue(uploaded, uploaded.contains(property))
        }
    }

    @Test
    fun withAnalyticsOffNothingIsUploaded() {
        // Turned off in the same preferences file before the event. Two seconds without an upload
        // count as nothing sent.
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit()
            .putBoolean("analyticsEnabled", false).commit()

        addAccountClickedAndFlushed()

        assertEquals(null, awaitUpload(2_000))
    }
}
