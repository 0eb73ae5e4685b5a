package app.ui2

import a3.A_2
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
            val navDirections: A_2,
            val safeNavigate: Boolean
        ) : NavigationCommand

        data class NavigateBack(
            val destinationId: Int?,
            val inclusive: Boolean?
        ) : NavigationCommand
    }

    fun navigateTo(navDirections: A_2) {
        // Always sends safeNavigate = false, so the destination check in NavigationCollector is
        // skipped.
        commandChannel.trySend(element = NavigationCommand.NavigateTo(navDirections, false))
    }

    fun navigateBack(destinationId: Int?, inclusive: Boolean?) {
        commandChannel.trySend(
            element = NavigationCommand.NavigateBack(
                destinationId,
                inclusive
            )
        )
    }
}
