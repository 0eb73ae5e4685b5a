package com.dranenix.authenticator.ui.startup

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination
import stubs.lpandroid.CompanionCloudSyncProvider

/** "Restore from backup" on Welcome, through MainActivity with the real component and graph. */
@RunWith(RobolectricTestRunner::class)
class CloudSyncRestoreTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun finish() {
        started.forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        Host.finish()
    }

    private fun restoreFromWelcome(next: Int): MainActivity {
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("watchPromotionScreenSeen", true).putBoolean("tutorialSeen", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup()
        controller.get().awaitDestination(R.id.welcomeFragment)
        compose.onNodeWithText("Restore from backup").performClick()
        controller.get().awaitDestination(next)
        return controller.get()
    }

    private fun awaitText(text: String) = compose.waitUntil(5000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun withoutThePasswordManagerItOffersToInstallIt() {
        restoreFromWelcome(R.id.restoreInProgressFragment)

        awaitText("Install the password manager")
        compose.onNodeWithTag("alert_dialog_dismiss_action").performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()
        started.last().get().awaitDestination(R.id.welcomeFragment)
    }

    /** The stand-in companion is not signed with the companion's certificates: the check refuses it. */
    @Test
    fun aPasswordManagerWithOtherSignaturesEndsInTheErrorScreen() {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.dranenix.lpandroid" })
        val provider = ProviderInfo().apply {
            authority = "com.dranenix.lpandroid.provider.cloudsync"
            packageName = "com.dranenix.lpandroid"
        }
        Robolectric.buildContentProvider(CompanionCloudSyncProvider::class.java).create(provider)

        restoreFromWelcome(R.id.restoreFinishedFragment)

        awaitText("Restore failed")
    }
}
