/*
 * Binds a Navigator to an activity: observeNavigation launches a LifecycleSubscriber in the
 * activity's lifecycleScope, feeding navigator.commandFlow into a NavigationCollector that acts on
 * this handler's NavController and activity.
 */
package app.ui2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.extensions.LifecycleSubscriber
import kotlinx.coroutines.launch

class NavigationHandler(
    val activity: AppCompatActivity,
    val navController: NavController
) {
    fun observeNavigation(navigator: Navigator) {
        val collector = NavigationCollector<Any>(handler = this)

        val navDirectionsFlow = navigator.commandFlow

        activity.lifecycleScope.launch {
            LifecycleSubscriber(activity, navDirectionsFlow, collector).invoke()
        }
    }
}
