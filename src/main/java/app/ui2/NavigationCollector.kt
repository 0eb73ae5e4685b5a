/*
 * Carries out navigation commands as they arrive. NavigateTo navigates through the handler's
 * NavController, and NavigateBack pops the back stack, finishing the activity when nothing was
 * popped.
 */
package app.ui2

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

class NavigationCollector<T>(
    val handler: NavigationHandler
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any emitted value that is not a NavigationCommand throws ClassCastException here.
        when (val command = value as Navigator.NavigationCommand) {
            is Navigator.NavigationCommand.NavigateTo -> {
                @Suppress("TooGenericExceptionCaught")
                try {
                    // With safeNavigate set, the command is dropped when the current destination
                    // has no action with this id. Any exception from navigate is logged and
                    // swallowed, so later commands are still handled.
                    if (command.safeNavigate && handler.navController.currentDestination?.getAction(
                            command.navDirections.actionId
                        ) == null
                    ) {
                        return
                    }
                    handler.navController.navigate(command.navDirections)
                } catch (exception: Throwable) {
                    Logger2.logException(TAG, exception)
                }
            }

            is Navigator.NavigationCommand.NavigateBack -> {
                // With a destination id, this pops back to it, inclusively unless told otherwise.
                // Without one, it pops the current destination itself, and with an empty back
                // stack nothing is popped.
                val navigated = if (command.destinationId != null) {
                    handler.navController.popBackStack(
                        command.destinationId,
                        command.inclusive ?: true
                    )
                } else if (handler.navController.currentBackStackEntry != null) {
                    handler.navController.popBackStack(
                        handler.navController.currentDestination!!.id,
                        true
                    )
                } else {
                    false
                }
                // popBackStack returns false when it popped nothing, and in that case the activity
                // is finished.
                if (!navigated) {
                    handler.activity.finish()
                }
            }
        }
    }

    companion object {
        private const val TAG = "ExampleApp"
    }
}
