package com.dranenix.authenticator.ui.activity.login.base

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.ui2.Navigator
import app.ui2.NavigationHandler
import com.dranenix.authenticator.R
import javax.inject.Inject

// navigation is performed by custom navigator
class ChallengeActivity : ChallengeActivityBase(), NavController.OnDestinationChangedListener {

    @Inject
    lateinit var navigator: Navigator

    // The destination logger stays out (c): AnalyticsTracker can't compile, its call is in no file.

    /**
     * Built on first read, which happens on the main thread in onCreate after the layout is set.
     */
    private val navController = lazy(LazyThreadSafetyMode.NONE) {
        (supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment).navController.also {
            it.setGraph(R.navigation.challenge_nav)
            it.addOnDestinationChangedListener(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate.
        installSplashScreen()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenge)
        // First read of navController, so initNav runs only after activity_challenge holds the
        // navigationHost view.
        NavigationHandler(this, navController.value).observeNavigation(navigator)
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // No destination logging: it stays out (c), see waiting-entries.md and the README.
    }

}
