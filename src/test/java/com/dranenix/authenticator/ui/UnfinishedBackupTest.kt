package com.dranenix.authenticator.ui

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination

/** A backup that did not finish before the process ended is offered again on the next start. */
@RunWith(RobolectricTestRunner::class)
class UnfinishedBackupTest {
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
    fun theAccountsNotSavedDialogShowsAndRetriesTheBackup() {
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("cloud_sync_unfinished_backup", true)
            .putBoolean("watchPromotionScreenSeen", true).putBoolean("tutorialSeen", true).commit()
        // The next start of the process: the application starts again (its named Firebase app
        // went with the earlier process).
        FirebaseApp.getInstance("cls").delete()
        (context as NpApplication).onCreate()
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup()
        controller.get().awaitDestination(R.id.welcomeFragment)

        awaitText("Your accounts were not saved")
        compose.onNodeWithTag("alert_dialog_confirm_action").performSemanticsAction(SemanticsActions.OnClick)

        // The backup runs again; with no password manager here it stops at its dialog.
        awaitText("Install the password manager")
    }
}
