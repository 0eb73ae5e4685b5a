package app.ui2

import a3.l_2
import app.extensions.LifecycleSubscriber
import h.e_2

class NavigationHandler(
    val activity: e_2,
    val navController: l_2
) {
    fun observeNavigation(navigator: Navigator) {
        val collector = NavigationCollector<Navigator.NavigationCommand>(handler = this)

        val navDirectionsFlow = navigator.commandFlow

        // Each call starts another collector on the same channel-backed flow, and each command
        // then goes to only one of them.
        f7.b_2.m(
            n1.c_2.i(activity),
            null,
            LifecycleSubscriber(activity, navDirectionsFlow, collector, null),
            3
        )
    }
}
