package app.ui2

import androidx.navigation.NavDirections
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class Navigator {
    /**
     * UNLIMITED capacity means trySend fails only on a closed channel, and commands wait in the
     * buffer until collected.
     */
    val commandChannel = Channel<NavigationCommand>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each command to only one collector.
     */
    val commandFlow: Flow<NavigationCommand> = commandChannel.receiveAsFlow()

    sealed interface NavigationCommand {
        data class NavigateTo(
            val navDirections: NavDirections,
            val safeNavigate: Boolean
        ) : NavigationCommand

        data class NavigateBack(
            val destinationId: Int?,
            val inclusive: Boolean?
        ) : NavigationCommand
    }

    fun navigateTo(navDirections: NavDirections) {
        // Always sends safeNavigate = false, so the destination check in NavigationCollector is
        // skipped.
        commandChannel.trySend(element = NavigationCommand.NavigateTo(navDirections, false))
    }

    fun navigateBack(destinationId: Int? = null, inclusive: Boolean? = null) {
        commandChannel.trySend(
            element = NavigationCommand.NavigateBack(
                destinationId,
                inclusive
            )
        )
    }

    /** Leaves the current screen for the one below it. */
    fun goBack() {
        navigateBack()
    }

    /**
     * Returns to the start screen. Screens that call it (the onboarding tutorial) are opened
     * right on top of it, so this pops the current one.
     */
    fun goHome() {
        navigateBack()
    }
}
