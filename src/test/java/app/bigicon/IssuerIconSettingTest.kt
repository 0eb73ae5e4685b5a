/*
 * Starts the full application through `Host`, points the "bigIconUrl" preference at a local
 * `IconServerStandIn`, and adds one account through the app's own injected repository. It then
 * opens `MainActivity`, waits for the accounts screen, and polls the Compose tree until the row
 * shows an image and no letter. `Host.prepare` and `Host.finish` bracket each test.
 */
package app.bigicon

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.database.Totp
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import iconserver.IconServerStandIn
import java.io.FileOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination

/** Home's rows take their issuer icons from the icon server the "bigIconUrl" setting names. */
@RunWith(RobolectricTestRunner::class)
class IssuerIconSettingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val icons = TemporaryFolder()

    /**
     * `Host.prepare` supplies the application context; `finish` below must run after each test.
     */
    private val context: Context = Host.prepare()

    @After
    fun finish() = Host.finish()

    /**
     * Matches nodes whose test tag ends with the suffix, searching the unmerged tree, because row
     * tags carry a per-issuer prefix.
     */
    private fun tagged(suffix: String) = compose.onAllNodes(SemanticsMatcher("tag ends with $suffix") {
        it.config.getOrNull(SemanticsProperties.TestTag)?.endsWith(suffix) == true
    }, useUnmergedTree = true).fetchSemanticsNodes()

    @Test
    fun homeRowsShowTheIconServedForTheirIssuer() {
        // Only alpha.com has an icon on the server.
        FileOutputStream(icons.newFile("alpha.com.png")).use {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Writes to the app's default preferences file (package name + "_preferences"). `commit`
        // stores synchronously, so the values exist before the activity starts.
        IconServerStandIn(icons.root).use { server ->
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("bigIconUrl", server.baseUrl).putBoolean("watchPromotionScreenSeen", true).commit()
            // The account goes through the application's component, so it is stored where home
            // reads from.
            runBlocking {
                ((context as NpApplication).generatedComponent() as AppComponent).totpRepositoryProvider.get().create(
                    Totp("JBSWY3DPEHPK3PXP", "Alpha.com", "ann", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "", null, "Alpha.com", "ann", 0), false)
            }
            // Blocks until navigation reaches the accounts destination.
            Host.startMainActivity().awaitDestination(R.id.accounts)

            // The issuer's letter stands in until the served icon replaces it.
            compose.waitUntil(10_000) {
                // Runs pending main-looper work on each poll, so image loading and recomposition
                // can progress while the test waits.
                ShadowLooper.idleMainLooper()
                tagged("_icon_image").isNotEmpty() && tagged("_icon_image_char_text").isEmpty()
            }
        }
    }
}
