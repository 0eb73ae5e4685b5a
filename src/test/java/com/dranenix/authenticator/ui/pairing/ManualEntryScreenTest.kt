package com.dranenix.authenticator.ui.pairing

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.database.Totp
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination
import start.navController

/**
 * Manual entry through MainActivity: opened from Home as add-account opens it (a new account) and
 * as the detail sheet opens it (the stored account of an id).
 */
@RunWith(RobolectricTestRunner::class)
class ManualEntryScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()
    private val component get() = (context as NpApplication).generatedComponent() as AppComponent
    private val repository get() = component.totpRepositoryProvider.get()

    @After
    fun finish() = Host.finish()

    private fun startAtHome(factory: FragmentFactory? = null): MainActivity {
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("watchPromotionScreenSeen", true).commit()
        runBlocking {
            repository.create(Totp("JBSWY3DPEHPK3PXP", "GitHub", "ann", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "", null, "GitHub", "ann", 0), false)
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        factory?.let { controller.get().supportFragmentManager.fragmentFactory = it }
        return controller.setup().get().apply { awaitDestination(R.id.accounts) }
    }

    private fun awaitTag(tag: String) = compose.waitUntil(5000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(androidx.compose.ui.test.hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun awaitText(text: String) = compose.waitUntil(5000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun accounts() = runBlocking { repository.loadAll() }.map { listOf(it.displayedIssuer, it.displayedAccountName, it.secretKey) }

    @Test
    fun aNewAccountNeedsItsSecretAndIsAddedWithIt() {
        // The result screen has a test of its own; a plain fragment stands at its destination.
        val activity = startAtHome(object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".AddAccountResultFragment")) Fragment() else super.instantiate(classLoader, className)
        })
        activity.navController.navigate(R.id.manualEntryFragment, bundleOf("localTotpId" to -1))
        awaitTag("issuer")
        compose.onNodeWithText("Enter code manually").assertExists()

        compose.onNodeWithTag("issuer").performTextInput("Example")
        compose.onNodeWithTag("account_name").performTextInput("alice@example.com")
        compose.onNodeWithTag("save").performScrollTo().performClick()
        awaitText("Required")
        assertEquals(1, accounts().size)

        compose.onNodeWithTag("secret").performTextInput("jbsw y3dp ehpk 3pxp")
        compose.onNodeWithTag("save").performScrollTo().performClick()
        activity.awaitDestination(R.id.addAccountResultFragment)
        assertEquals(listOf("Example", "alice@example.com", "JBSWY3DPEHPK3PXP"), accounts().last())
    }

    @Test
    fun aStoredAccountOpensWithItsValuesAndIsUpdated() {
        val activity = startAtHome()
        val id = runBlocking { repository.loadAll() }.single().localId
        activity.navController.navigate(R.id.manualEntryFragment, bundleOf("localTotpId" to id))
        awaitTag("account_name")
        compose.onNodeWithText("Edit account").assertExists()
        compose.onNodeWithText("ann").assertExists()

        compose.onNodeWithTag("account_name").performTextClearance()
        compose.onNodeWithTag("account_name").performTextInput("anna")
        compose.onNodeWithTag("save").performScrollTo().performClick()
        compose.waitForIdle()
        activity.awaitDestination(R.id.accounts)
        assertEquals(listOf(listOf("GitHub", "anna", "JBSWY3DPEHPK3PXP")), accounts())
    }
}
