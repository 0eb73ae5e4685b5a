package com.dranenix.authenticator.ui

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import app.database.Totp
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.google.firebase.FirebaseApp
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

/**
 * Cloud-sync backup and restore through MainActivity with the real component and graph, on a
 * fresh install (Welcome). No companion here, or the stand-in one, which its signature check
 * refuses.
 */
@RunWith(RobolectricTestRunner::class)
class CloudSyncScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun finish() {
        started.forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        Host.finish()
    }

    private fun startAtWelcome(): MainActivity {
        preferences.edit().putBoolean("watchPromotionScreenSeen", true).putBoolean("tutorialSeen", true).commit()
        preferences.edit().remove("welcomeScreenSeen").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get()
        activity.awaitDestination(R.id.welcomeFragment)
        // Welcome's view tracking marks the screen seen off the main thread; it lands before the
        // test goes on (and before the analytics client closes).
        repeat(250) {
            if (preferences.getBoolean("welcomeScreenSeen", false)) return activity
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return activity
    }

    /** The stand-in companion, installed and answering, but not signed with the companion's certificates. */
    private fun installStandInCompanion() {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.dranenix.lpandroid" })
        Robolectric.buildContentProvider(CompanionCloudSyncProvider::class.java).create(ProviderInfo().apply {
            authority = "com.dranenix.lpandroid.provider.cloudsync"
            packageName = "com.dranenix.lpandroid"
        })
    }

    private fun awaitText(text: String) = compose.waitUntil(5000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(tag: String) = compose.onNodeWithTag(tag).performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun restoreWithoutThePasswordManagerOffersToInstallIt() {
        val activity = startAtWelcome()
        compose.onNodeWithText("Restore from backup").performClick()
        activity.awaitDestination(R.id.restoreInProgressFragment)

        awaitText("Install the password manager")
        click("alert_dialog_dismiss_action")
        activity.awaitDestination(R.id.welcomeFragment)
    }

    @Test
    fun restoreWithAPasswordManagerOfOtherSignaturesEndsInTheErrorScreen() {
        installStandInCompanion()
        val activity = startAtWelcome()
        compose.onNodeWithText("Restore from backup").performClick()

        activity.awaitDestination(R.id.restoreFinishedFragment)
        awaitText("Restore failed")
    }

    @Test
    fun aFailedFirstBackupShowsTheErrorPageAndNotNowReturns() {
        installStandInCompanion()
        val activity = startAtWelcome()

        // Turning cloud backup on, as the settings section does: the full-screen backup pages.
        ((context as NpApplication).generatedComponent() as AppComponent).backupWorkflowProvider.get().setCloudSyncEnabled(true)

        activity.awaitDestination(R.id.backupFinishedFragment)
        awaitText("Cloud backup is not on")
        click("backup_finished_negative_action")
        activity.awaitDestination(R.id.welcomeFragment)
    }

    @Test
    fun theSettingsSectionTurnsTheCloudBackupOn() {
        val activity = startAtWelcome()
        runBlocking {
            ((context as NpApplication).generatedComponent() as AppComponent).totpRepositoryProvider.get()
                .create(Totp("JBSWY3DPEHPK3PXP", "GitHub", "me", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "", null, "GitHub", "me", 0), false)
        }
        click("settings_action")
        activity.awaitDestination(R.id.settingsFragment)
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Cloud sync"))
        compose.onNodeWithText("Cloud sync").performSemanticsAction(SemanticsActions.OnClick)
        activity.awaitDestination(R.id.cloudSyncSectionFragment)
        awaitText("Save accounts to the cloud")

        compose.onNodeWithText("Save accounts to the cloud").performSemanticsAction(SemanticsActions.OnClick)

        // The first backup runs on its full-screen pages; no password manager here: its dialog.
        activity.awaitDestination(R.id.backupInProgressFragment)
        awaitText("Install the password manager")
    }

    @Test
    fun anUnfinishedBackupIsOfferedAgainOnTheNextStart() {
        preferences.edit().putBoolean("cloud_sync_unfinished_backup", true).commit()
        // The next start of the process: the application starts again (its named Firebase app
        // went with the earlier process).
        FirebaseApp.getInstance("cls").delete()
        (context as NpApplication).onCreate()
        startAtWelcome()

        awaitText("Your accounts were not saved")
        click("alert_dialog_confirm_action")

        // The backup runs again; with no password manager here it stops at its dialog.
        awaitText("Install the password manager")
    }
}
