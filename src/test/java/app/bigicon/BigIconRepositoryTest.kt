/*
 * Runs `BigIconRepository` against a real Room database and a local `IconServerStandIn` that
 * serves PNG files from a `TemporaryFolder`. Accounts created through `TotpRepository` supply the
 * issuers that `DomainSource` turns into domains. Fetched icons are cached in `bigIconDao` as
 * Base64, with expiry times computed from a clock fixed at `NOW`. The first test drives the whole
 * path through Coil and Compose; the second checks that only expired cache rows are fetched again.
 */
package app.bigicon

import start.Host
import accountsync.AccountSyncer
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ApplicationProvider
import app.database.BigIconEntity
import app.database.Totp
import app.database.TotpRepository
import app.icons.rememberIssuerState
import app.messaging2.ClientFactory
import app.network.bigicon.BigIconApiFactory
import app.network.bigicon.BigIconNetProvider
import app.prefs.NpPreferences
import app.zalnetec.IssuerIcons
import coil.Coil
import com.dranenix.authenticator.cloudsync.BackupNotifier
import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase
import com.dranenix.authenticator.database.authenticator.buildAuthenticatorDatabase
import com.dranenix.authenticator.manager.TotpParser
import com.google.gson.Gson
import connection.ConnectedWearNodesProvider
import domains.DomainSource
import editor.WearMessageCommunicator
import iconserver.IconServerStandIn
import java.io.ByteArrayOutputStream
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import totp.TimeProvider
import wearable.WearableStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BigIconRepositoryTest {
    /**
     * Runs in the constructor, so it takes effect before any rule or test body.
     */
    init {
        Host.releaseUiDispatcher()
    }

    @get:Rule
    val compose = createComposeRule()

    @get:Rule
    val icons = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db: AuthenticatorDatabase =
        buildAuthenticatorDatabase(context, NpPreferences(context.getSharedPreferences("test", Context.MODE_PRIVATE)), Gson())
    private val syncer = WearableStandIn(context).let {
        AccountSyncer(WearMessageCommunicator(it.messageClient, Dispatchers.Unconfined), ConnectedWearNodesProvider(it.nodeClient, it.capabilityClient, Dispatchers.Unconfined), CoroutineScope(Dispatchers.Unconfined))
    }
    /**
     * Gives a constant push id, a notifier that ignores changes, and a time provider whose wall
     * clock is always `NOW`.
     */
    private val totps = TotpRepository(db.totpDao(), { "push-id" }, { BackupNotifier { _, _ -> } }, syncer, object : TimeProvider {
        override fun wallClockMillis() = NOW
        override fun elapsedRealtime() = 0L
    }, Dispatchers.IO)

    /**
     * The clock is fixed at `NOW` in UTC, so every expiry equals `NOW` + `retentionMillis`
     * exactly. The base URL is read from the server through a lambda each time it is needed.
     */
    private fun repository(server: IconServerStandIn) = BigIconRepository(
        db.bigIconDao(), Clock.fixed(Instant.ofEpochMilli(NOW), ZoneOffset.UTC), DomainSource(totps),
        BigIconNetProvider(BigIconApiFactory(OkHttpClient()) { server.baseUrl }, Dispatchers.IO), syncer, Dispatchers.IO,
    )

    /** A small PNG on the icon server for [domain]; returns its bytes. */
    private fun serve(domain: String): ByteArray = ByteArrayOutputStream().also {
        // Builds a 2×2 PNG, saves it as "<domain>.png" in the served folder and returns the bytes,
        // so tests can compare them with the cached Base64.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray().also { icons.newFile("$domain.png").writeBytes(it) }

    @After
    fun close() {
        // Clears the global loader set by the first test, so no later test reuses a loader tied to
        // a closed database or server.
        Coil.reset()
        db.close()
    }

    @Test
    fun iconsOfTheAccountsComeFromTheIconServerIntoTheCacheAndShowAndAMissingOneShowsTheLetter() {
        // Only alpha's bytes are kept for comparison. beta.com is served but not compared, and
        // gamma.com has no file.
        val alpha = serve("alpha.com")
        serve("beta.com")
        IconServerStandIn(icons.root).use { server ->
            runBlocking {
                // The assertions below expect these issuers to map to alpha.com, beta.com and
                // gamma.com.
                listOf("Alpha.com", "Beta", "Gamma").forEach {
                    totps.createFromParsed(TotpParser.TotpResult("JBSWY3DPEHPK3PXP", it, "ann", 30, 6, Totp.HashAlgorithm.SHA1, null), null, null)
                }
            }
            // As NpApplication does: Coil's image loader is the big-icon loader.
            Coil.setImageLoader(ClientFactory(context, repository(server), context.resources).newImageLoader())
            // Each issuer's icon is rendered with its tag as the prefix of the node tags checked
            // below.
            compose.setContent {
                Column {
                    listOf("Alpha.com" to "alpha", "Beta" to "beta", "Gamma" to "gamma").forEach { (issuer, tag) ->
                        IssuerIcons.renderZalneTec(issuer, rememberIssuerState(issuer), tag)
                    }
                }
            }
            // The issuer's letter stands in while an icon loads and where there is none.
            fun letterShown(tag: String) = compose.onAllNodesWithTag("${tag}_icon_image_char_text").fetchSemanticsNodes().isNotEmpty()
            // Waits up to 10 s for both served icons to replace their letters.
            compose.waitUntil(10_000) { !letterShown("alpha") && !letterShown("beta") }
            compose.onNodeWithTag("alpha_icon_image").assertExists()
            compose.onNodeWithTag("beta_icon_image").assertExists()
            // gamma.com has no icon, so its letter "G" remains.
            compose.onNodeWithTag("gamma_icon_image_char_text").assertTextEquals("G")

            runBlocking {
                val dao = db.bigIconDao()
                // The test expects `getAll` to leave out gamma.com, even though `getByDomain`
                // still finds its row below.
                assertEquals(listOf("alpha.com", "beta.com"), dao.getAll().map { it.domain }.sorted())
                assertEquals(Base64.getEncoder().encodeToString(alpha), dao.getByDomain("alpha.com")!!.imageDataBase64)
                // The domain the server lacks is kept without an image until the 90 days run out.
                val gamma = dao.getByDomain("gamma.com")!!
                assertNull(gamma.imageDataBase64)
                assertEquals(NOW + BigIconRepository.retentionMillis, gamma.cacheExpires)
            }
        }
    }

    @Test
    fun anExpiredIconIsFetchedAgainWhileAFreshOneIsNot() = runBlocking {
        val newBeta = serve("beta.com")
        serve("alpha.com")
        val dao = db.bigIconDao()
        // Seeds alpha.com as still fresh (expires at `NOW` + 1) and beta.com as already expired
        // (`NOW` − 1), both holding the same placeholder image.
        dao.replaceAll(arrayListOf(BigIconEntity("alpha.com", NOW + 1, "b2xk"), BigIconEntity("beta.com", NOW - 1, "b2xk")))
        IconServerStandIn(icons.root).use { server ->
            val repository = repository(server)
            // Alpha is still fresh, so the cached placeholder comes back instead of the served
            // PNG.
            assertEquals("b2xk", repository("Alpha.com")?.imageDataBase64)
            // Beta is expired, so it is fetched again and the newly served bytes replace the
            // placeholder.
            assertEquals(Base64.getEncoder().encodeToString(newBeta), repository("Beta")?.imageDataBase64)
            // The fresh row is left untouched, expiry included.
            assertEquals(BigIconEntity("alpha.com", NOW + 1, "b2xk"), dao.getByDomain("alpha.com"))
            // The refetched row gets a new expiry from the fixed clock.
            assertEquals(NOW + BigIconRepository.retentionMillis, dao.getByDomain("beta.com")!!.cacheExpires)
        }
    }

    private companion object {
        /**
         * Fixed epoch milliseconds shared by the time provider and the repository clock.
         */
        const val NOW = 1_800_000_000_000L
    }
}
