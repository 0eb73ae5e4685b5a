/*
 * Navigation directions that carry an action, an optional request token and a launch type from the
 * challenge init screen to the challenge screen. The navigation component reads actionId to pick
 * the destination and arguments to fill it. Value equality over all three fields makes two
 * directions built from the same inputs compare and hash alike.
 */
package com.dranenix.authenticator.ui.activity.login.base

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R

class ActionChallengeInitFragmentToClsChallengeFragment(
    val action: String,
    val requestToken: String?,
    val launchType: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionChallengeInitFragmentToClsChallengeFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changes made to a returned bundle don't
            // reach this object; requestToken may be stored as null.
            val result = Bundle()
            result.putString("action", this.action)
            result.putString("requestToken", this.requestToken)
            result.putString("launchType", this.launchType)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionChallengeInitFragmentToClsChallengeFragment) return false

        if (action != other.action) return false
        if (requestToken != other.requestToken) return false
        if (launchType != other.launchType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        // A null requestToken contributes 0, which agrees with equals treating two null tokens as
        // equal.
        result = 31 * result + (requestToken?.hashCode() ?: 0)
        result = 31 * result + launchType.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().run {
            append("ActionChallengeInitFragmentToClsChallengeFragment(")
            append("action=")
            append(action)
            append(", ")
            append("requestToken=")
            append(requestToken)
            append(", ")
            append("launchType=")
            append(launchType)
            append(")")
            toString()
        }
    }
}
