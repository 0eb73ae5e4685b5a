/*
 * Describes navigation from home to the TOTP account detail dialog, carrying the item's localId.
 * Two actions are equal when their localIds match.
 */
package com.dranenix.authenticator.ui.home

import com.dranenix.authenticator.R
import android.os.Bundle
import androidx.navigation.NavDirections

class HomeToTotpDetailAction(
    val localId: Int
) : NavDirections {

    override val arguments: Bundle
        get() {
            return Bundle().also {
                it.putInt("localId", localId)
            }
        }

    override val actionId: Int
        get() = R.id.action_homeFragment_to_totpAccountDetailDialog

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HomeToTotpDetailAction) {
            return false
        }
        return localId == other.localId
    }

    /**
     * An Int's hash is the value itself, so a localId of 7 hashes to 7.
     */
    override fun hashCode(): Int = localId.hashCode()

    override fun toString(): String = "ActionHomeFragmentToTotpAccountDetailDialog(localId=$localId)"
}
