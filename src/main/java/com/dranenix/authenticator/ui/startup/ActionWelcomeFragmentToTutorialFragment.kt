/*
 * Navigation action from the welcome screen to the tutorial. Its arguments bundle is rebuilt on
 * every read and holds two values. The "showActions" flag defaults to true. The source goes in as
 * Parcelable or Serializable, whichever its class implements, and anything else throws.
 */
package com.dranenix.authenticator.ui.startup

import com.dranenix.authenticator.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.ui.tutorial.TutorialTracker
import java.io.Serializable

data class ActionWelcomeFragmentToTutorialFragment(
    val showActions: Boolean = true,
    val source: TutorialTracker.Source
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_welcomeFragment_to_tutorialFragment

    override val arguments: Bundle
        get() = Bundle().also {
            // The key strings must match the argument names the tutorial destination reads, or it
            // will not find them.
            it.putBoolean("showActions", this.showActions)
            // Same order as the help action: Parcelable wins if both apply, and an enum source
            // falls to the Serializable branch.
            if (Parcelable::class.java.isAssignableFrom(TutorialTracker.Source::class.java)) {
                it.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TutorialTracker.Source::class.java)) {
                it.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(TutorialTracker.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
