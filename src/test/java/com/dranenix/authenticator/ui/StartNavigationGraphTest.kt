/*
 * Loads the app's main navigation graph into a bare NavController and checks that the actions used
 * by the start routing reach the expected destinations, with the expected arguments and back
 * stack. ScreenNavigator is registered under both the fragment and the dialog navigator names, so
 * every destination in the graph resolves without creating a fragment or a dialog. A plain
 * Application is configured, so the app's own application is never created.
 */
package com.dranenix.authenticator.ui

import android.app.Application
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.home.HomeToMitaLinAction
import com.dranenix.authenticator.ui.security.checkup.MitaLinFragmentArgs
import com.dranenix.authenticator.ui.startup.ActionWelcomeFragmentToTutorialFragment
import com.dranenix.authenticator.ui.tutorial.TutorialFragmentArgs
import com.dranenix.authenticator.ui.tutorial.TutorialTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The main graph against the action and destination ids the start routing navigates with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartNavigationGraphTest {
    /** Stands in for the fragment navigator: records destinations without creating fragments. */
    @Navigator.Name("fragment")
    private class ScreenNavigator : Navigator<NavDestination>() {
        /**
         * A plain NavDestination is enough, since only ids, arguments and the back stack are
         * checked.
         */
        override fun createDestination() = NavDestination(this)

        /**
         * Returning the destination tells NavController that the navigation took place, so an
         * entry for it is pushed onto the back stack.
         */
        override fun navigate(
            destination: NavDestination,
            args: Bundle?,
            navOptions: NavOptions?,
            navigatorExtras: Extras?
        ): NavDestination = destination
    }

    /**
     * setGraph runs last, after both navigators are registered, because inflating the graph needs
     * a navigator for each destination type; it then moves to the graph's start destination.
     */
    private val navController = NavController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(ScreenNavigator())
        navigatorProvider.addNavigator("dialog", ScreenNavigator())
        setGraph(R.navigation.nav_graph)
    }

    @Test
    fun freshInstallRoutesToWelcomeThenTutorialAndTheOnceOnlyScreens() {
        assertEquals(R.id.appInitFragment, navController.currentDestination?.id)

        navController.navigate(ActionOnlyNavDirections(2131361852))
        assertEquals(R.id.welcomeFragment, navController.currentDestination?.id)
        // The start screen replaces AppInit, so back from Welcome leaves the app.
        assertNull(navController.previousBackStackEntry)

        navController.navigate(ActionWelcomeFragmentToTutorialFragment(source = TutorialTracker.Source.ONBOARDING))
        assertEquals(2131362505, navController.currentDestination?.id)
        val args = TutorialFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
        // For the onboarding action the first argument must be true and the source must be
        // ONBOARDING.
        assertEquals(TutorialFragmentArgs(true, TutorialTracker.Source.ONBOARDING), args)

        // After the tutorial, the permission screen and then the watch promotion must be reachable
        // in that order.
        navController.navigate(ActionOnlyNavDirections(2131361878))
        assertEquals(R.id.allowNotificationFragment, navController.currentDestination?.id)
        navController.navigate(ActionOnlyNavDirections(2131361887))
        assertEquals(R.id.watchPromotionFragment, navController.currentDestination?.id)
    }

    @Test
    fun installWithAccountsRoutesToHome() {
        navController.navigate(ActionOnlyNavDirections(2131361851))

        assertEquals(R.id.accounts, navController.currentDestination?.id)
        // The Home route also replaces AppInit, leaving no entry to go back to.
        assertNull(navController.previousBackStackEntry)

        // Home's checkup promotion opens the checkup, naming itself as the backup's source.
        navController.navigate(HomeToMitaLinAction("Security Checkup Promotion"))
        // The navigation goes through HomeToMitaLinAction, so a mismatch between Home's action and
        // the graph fails here.
        assertEquals(R.id.mitaLinFragment, navController.currentDestination?.id)
        val args = MitaLinFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
        assertEquals("Security Checkup Promotion", args.cloudBackupSegmentMethod)
    }
}
