package com.dranenix.authenticator.ui

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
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

/** Turning cloud backup on (as the settings section does) shows the full-screen backup pages. */
@RunWith(RobolectricTestRunner::class)
class CloudBackupPagesTest {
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

    private fun awaitText(text: String) = compose.waitUntil(5000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aFailedFirstBackupShowsTheErrorPageAndNotNowReturns() {
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("watchPromotionScreenSeen", true).putBoolean("tutorialSeen", true).commit()
        // A companion the signature check refuses: the backup cannot get its session.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.dranenix.lpandroid" })
        Robolectric.buildContentProvider(CompanionCloudSyncProvider::class.java).create(ProviderInfo().apply {
            authority = "com.dranenix.lpandroid.provider.cloudsync"
            packageName = "com.dranenix.lpandroid"
        })
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get()
        activity.awaitDestination(R.id.welcomeFragment)

        ((context as NpApplication).generatedComponent() as AppComponent).backupWorkflowProvider.get().setCloudSyncEnabled(true)

        activity.awaitDestination(R.id.backupFinishedFragment)
        awaitText("Cloud backup is not on")
        compose.onNodeWithTag("backup_finished_negative_action").performSemanticsAction(SemanticsActions.OnClick)
        activity.awaitDestination(R.id.welcomeFragment)
    }
}
