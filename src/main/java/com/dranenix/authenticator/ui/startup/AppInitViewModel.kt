/*
 * Sends the app from its initial screen to either the accounts list or the welcome screen, and
 * starts push-token work when created. It does not choose the destination itself; a caller passes
 * one to showStartDestination. Navigation is sent as commands into the shared Navigator channel.
 * The Home route first suspends until the app lock reports unlocked. Events for MainActivity
 * travel through an unlimited channel exposed as a flow.
 */
package com.dranenix.authenticator.ui.startup

import com.dranenix.authenticator.R
import androidx.lifecycle.ViewModel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.database.TotpRepository
import app.prefs.NpPreferences
import app.push.PushDeviceRegistrar
import app.state.StateRepository
import app.ui2.Navigator
import app.ui2.Navigator.NavigationCommand
import applock.AppLock
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import com.dranenix.authenticator.ui.MainActivity
import rootdetection.RootDetector

class AppInitViewModel @Inject constructor(
    internal val preferences: NpPreferences,
    internal val accountRepository: RootDetector,
    internal val totpRepository: TotpRepository,
    internal val stateRepository: StateRepository,
    private val navigator: Navigator,
    private val appLock: AppLock,
    internal val defaultDispatcher: CoroutineDispatcher,
    pushDeviceRegistrar: PushDeviceRegistrar
) : ViewModel() {

    /**
     * The two possible first screens after startup.
     */
    sealed interface Destination {
        data object Home : Destination

        data object Welcome : Destination
    }

    /**
     * The channel is unlimited, so sends never suspend. receiveAsFlow hands each event to just one
     * collector (MainActivity).
     */
    internal val events = Channel<MainActivity.Event>(Channel.UNLIMITED)
    val eventFlow = events.receiveAsFlow()

    /**
     * The two push jobs are launched separately in the registrar's applicationScope, so they run
     * side by side and neither waits for the other or for this ViewModel.
     */
    init {
        pushDeviceRegistrar.run {
            val scope = applicationScope
            scope.launch {
                checkPushToken()
            }
            scope.launch {
                updateTotpToPush()
            }
        }
    }

    /**
     * Suspends for Home until the lock opens, so the caller's coroutine must stay alive until
     * then; Welcome navigates at once.
     */
    internal suspend fun showStartDestination(destination: Destination) {
        when (destination) {
            is Destination.Home -> {
                // Wait until the app lock reports an unlocked state before going home
                appLock.unlockedFlow.filter { it }.first()
                navigateTo(
                    ActionOnlyNavDirections(R.id.action_appInitFragment_to_accounts)
                )
            }

            is Destination.Welcome -> {
                navigateTo(
                    ActionOnlyNavDirections(R.id.action_appInitFragment_to_welcomeFragment)
                )
            }
        }
    }

    /**
     * Wraps the action with safeNavigate set, and hands it to whatever collects the Navigator's
     * command channel.
     */
    internal fun navigateTo(navDirections: NavDirections) {
        val command = NavigationCommand.NavigateTo(
            navDirections = navDirections,
            safeNavigate = true
        )
        // trySend returns without suspending, so this can be called from plain code; its result is
        // not checked.
        navigator.commandChannel.trySend(command)
    }
}
