/*
 * Supplies the watch-setup router with fixed navigation targets: connect the watch first, then the
 * watch app. There is no third step, and the watch is reported as paired.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.settings.section.watch.setup.WatchSetupRouter.WatchSetupDestinations

class WatchSetupSectionProvider : WatchSetupDestinations {
    /**
     * These custom getters build a new ActionOnlyNavDirections on each read, carrying only the
     * action id and no arguments.
     */
    override val firstDestination: NavDirections
        get() = ActionOnlyNavDirections(R.id.action_to_watch_connect)
    override val secondDestination: NavDirections
        get() = ActionOnlyNavDirections(R.id.action_to_watch_app)
    override val isWatchPaired = true
    override val thirdDestination: NavDirections? = null
}
