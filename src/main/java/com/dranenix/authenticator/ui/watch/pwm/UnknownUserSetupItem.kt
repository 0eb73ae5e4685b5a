/*
 * Supplies watch setup destinations for the unknown-user case: no first destination, fixed action
 * ids for the second and third, and a watch that is always reported as paired.
 */
package com.dranenix.authenticator.ui.watch.pwm

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranenix.authenticator.ui.settings.section.watch.setup.WatchSetupRouter

class UnknownUserSetupItem : WatchSetupRouter.WatchSetupDestinations {
    override val firstDestination: NavDirections?
        get() = null
    /**
     * Each read builds a new ActionOnlyNavDirections.
     */
    override val secondDestination: NavDirections
        get() = ActionOnlyNavDirections(2131361942)
    override val thirdDestination: NavDirections
        get() = ActionOnlyNavDirections(2131361943)
    override val isWatchPaired: Boolean
        get() = true
}
