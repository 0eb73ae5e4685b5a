/*
 * Navigation directions from the restore-in-progress screen to the restore-finished screen,
 * carrying a single RestoreFinishedState. Each read of arguments builds a new Bundle and stores
 * the state under the "state" key, choosing Parcelable or Serializable from the declared type.
 * Equality and hashCode depend only on the state, so two instances with equal states compare equal
 * and hash alike.
 */
package com.dranenix.authenticator.ui.startup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R
import java.io.Serializable

class ActionRestoreInProgressFragmentToRestoreFinishedFragment(
    val state: RestoreFinishedState
) : NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check runs on the declared class rather than the runtime value, and Parcelable
            // is tried first, so a type implementing both interfaces is written with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(RestoreFinishedState::class.java)) {
                bundle.putParcelable("state", state as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(RestoreFinishedState::class.java)) {
                    // The failure surfaces on each read of arguments, not when the directions
                    // object is constructed.
                    throw UnsupportedOperationException(
                        RestoreFinishedState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("state", state as Serializable)
            }
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_restoreInProgressFragment_to_restoreFinishedFragment

    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }
        other as ActionRestoreInProgressFragmentToRestoreFinishedFragment
        if (state != other.state) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "ActionRestoreInProgressFragmentToRestoreFinishedFragment(state=$state)"
    }
}
