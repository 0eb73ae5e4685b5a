/*
 * Turns each watch setup state into a navigation call. The router pairs a destination provider
 * with a navigator. For a step state, it asks the provider for that step's action and navigates
 * only when an action comes back. For a paired state, it pops back to the watch settings screen
 * once the provider confirms pairing. Idle produces no navigation.
 */
package com.dranenix.authenticator.ui.settings.section.watch.setup

import app.ui2.Navigator
import com.dranenix.authenticator.R
import navigation.NavigationAction
import wearsetup.WatchSetupState

class WatchSetupRouter(
    private val destinations: WatchSetupDestinations,
    private val navigator: Navigator
) {
    fun navigate(state: WatchSetupState) {
        when (state) {
            is WatchSetupState.Idle -> {
                // no-op
            }
            is WatchSetupState.Step -> {
                when (state.step) {
                    WatchSetupStep.FIRST -> {
                        // A null action means this step has no destination, so nothing happens.
                        destinations.getFirstDestination()?.let { action ->
                            navigator.navigateTo(action)
                        }
                    }
                    WatchSetupStep.SECOND -> {
                        destinations.getSecondDestination()?.let { action ->
                            navigator.navigateTo(action)
                        }
                    }
                    WatchSetupStep.THIRD -> {
                        destinations.getThirdDestination()?.let { action ->
                            navigator.navigateTo(action)
                        }
                    }
                }
            }
            is WatchSetupState.Paired -> {
                if (destinations.isWatchPaired()) {
                    navigator.navigateBack(R.id.watchSettingsFragment, false)
                }
            }
        }
    }

    public interface WatchSetupRouterFactory {
        public fun create(destinations: WatchSetupDestinations): WatchSetupRouter
    }

    /**
     * Supplies the per-step actions and the pairing check. Returning null for a step makes the
     * router ignore that step.
     */
    public interface WatchSetupDestinations {
        public fun getFirstDestination(): NavigationAction?
        public fun getSecondDestination(): NavigationAction?
        public fun getThirdDestination(): NavigationAction?
        public fun isWatchPaired(): Boolean
    }
}
