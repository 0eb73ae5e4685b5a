/*
 * Builds MainActivity under Robolectric and takes MitaLinViewModel from it through
 * ViewModelProvider, getting the instance scoped to that activity. The test then reads the view
 * model's state and action flows. The await helper retries a suspending read in 20 ms slices,
 * idling the main looper between tries, until it yields a non-null value or 5 s pass. Two
 * MitaLinAction types are imported: the runner's actions from mitalin, and the screen's events
 * under the name MitaLinEvent.
 */
package com.dranenix.authenticator.ui.security.checkup

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mitalin.MitaLinAction
import com.dranenix.authenticator.ui.security.checkup.MitaLinAction as MitaLinEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination

/**
 * The checkup's view model as the component makes it for MainActivity: it lists the runner's
 * findings under a header, and its actions ask the screen for the Play Store or the biometric
 * prompt.
 */
@RunWith(RobolectricTestRunner::class)
class MitaLinViewModelTest {
    private val context: Context = Host.prepare()
    /**
     * Built but not set up, so the test can write its preferences first.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java)

    @After
    fun finish() {
        // close ends the activity from whatever lifecycle state it reached.
        activity.close()
        Host.finish()
    }

    private fun <T> await(block: suspend () -> T): T = runBlocking {
        withTimeout(5000) {
            var result: T? = null
            while (result == null) {
                ShadowLooper.idleMainLooper()
                // A block that does not finish within 20 ms gives null, so the loop idles and
                // retries; the outer 5000 ms timeout throws if no value ever arrives.
                result = kotlinx.coroutines.withTimeoutOrNull(20) { block() }
            }
            result
        }
    }

    @Test
    fun listsTheFindingsUnderAHeaderAndItsActionsReachTheScreen() {
        // Written before setup, whose start routing reads these keys.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true).commit()
        val main = activity.setup().get()
        main.awaitDestination(R.id.welcomeFragment)
        val viewModel = ViewModelProvider(main)[MitaLinViewModel::class.java]

        // More than one item means the header plus at least one action row.
        val items = await { viewModel.state.first { it.checkupItems.size > 1 }.checkupItems }
        val header = items.first() as CheckupItem.HeaderItem
        val actions = items.drop(1).map { it as CheckupItem.ActionItem }
        // The header's totals must match the rows: every action, and those not completed.
        assertEquals(actions.size, header.allActions)
        assertEquals(actions.count { !it.isCompleted }, header.remainingActions)
        assertEquals(false, actions.single { it.action == MitaLinAction.EnablePatternLock }.isCompleted)
        assertEquals(false, actions.single { it.action == MitaLinAction.DisallowLogin }.isClickable)

        viewModel.onAction(MitaLinAction.UpdateAuthenticator)
        // Each onAction here emits one event, which first() reads from actionFlow.
        assertEquals(MitaLinEvent.OpenAppPlayStorePage, await { viewModel.actionFlow.first() })
        // Robolectric's device reports biometrics usable: the screen is asked to validate them.
        viewModel.onAction(MitaLinAction.EnableFingerprint)
        assertEquals(MitaLinEvent.ValidateBiometrics, await { viewModel.actionFlow.first() })
    }
}
