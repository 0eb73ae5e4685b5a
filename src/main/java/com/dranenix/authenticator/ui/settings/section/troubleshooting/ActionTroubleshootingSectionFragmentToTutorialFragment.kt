/*
 * Describes navigation from the troubleshooting section to the tutorial screen, carrying a
 * showActions flag and a source through a Bundle rebuilt on every read of arguments.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.tutorial.TutorialTracker
import java.io.Serializable

/**
 * Because showActions defaults to false, callers that omit it still produce a Bundle holding
 * "showActions" as false rather than lacking the key.
 */
internal data class ActionTroubleshootingSectionFragmentToTutorialFragment(
    val showActions: Boolean = false,
    val source: TutorialTracker.Source
) : NavDirections {
    override val actionId: Int = R.id.action_TroubleshootingSectionFragment_to_TutorialFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("showActions", this.showActions)
            // Parcelable is tested first, so a source type implementing both interfaces is stored
            // with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(TutorialTracker.Source::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TutorialTracker.Source::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                // By this point showActions is already in the local Bundle, but the exception
                // discards it and no partial Bundle is returned.
                throw UnsupportedOperationException(
                    TutorialTracker.Source::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
