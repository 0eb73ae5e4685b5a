package com.dranenix.authenticator.ui.security.promotion.taptoreveal

import app.di.AppComponent
import app.ui2.Navigator
import com.dranenix.authenticator.NpApplication
import mitalin.MitaLinAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.Host

/**
 * The tap-to-reveal promotion's action turns on the setting that the codes screen and the
 * security checkup read, and leaves the promotion.
 */
@RunWith(RobolectricTestRunner::class)
class TapToRevealPromotionTest {
    private val component = (Host.prepare() as NpApplication).generatedComponent() as AppComponent

    @After
    fun finish() = Host.finish()

    @Test
    fun enablingTurnsOnTapToRevealForTheCheckupAndGoesBack() {
        val navigator = Navigator()
        val runner = component.mitaLinRunnerProvider.get()

        TapToRevealPromotionViewModel(navigator, component.appPreferences.get(), runner).enableTapToRevealAndNavigateBack()

        assertEquals(Navigator.NavigationCommand.NavigateBack(null, null), navigator.commandChannel.tryReceive().getOrThrow())
        runner.runCheckup()
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (runner.state.value.items.isNotEmpty()) return@repeat
            Thread.sleep(20)
        }
        assertEquals(true, runner.state.value.items.single { it.action == MitaLinAction.EnableTapToReveal }.isCompleted)
    }
}
