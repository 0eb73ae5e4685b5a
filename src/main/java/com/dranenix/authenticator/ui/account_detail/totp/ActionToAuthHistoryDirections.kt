/*
 * Describes the navigation action from the account details dialog to the auth history screen. It
 * passes one optional clsId string, and equality and hashing depend only on clsId.
 */
package com.dranenix.authenticator.ui.account_detail.totp

import androidx.navigation.NavDirections
import android.os.Bundle
import com.dranenix.authenticator.R

class ActionToAuthHistoryDirections(
    val clsId: String? = null
) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToAuthHistoryDirections) return false
        if (clsId != other.clsId) return false
        return true
    }

    override val actionId: Int = R.id.action_AccountDetailsDialog_to_AuthHistoryFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null clsId is still written, so the key is present in the bundle with a null
            // value.
            result.putString("clsId", this.clsId)
            return result
        }

    override fun hashCode(): Int {
        return clsId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionAccountDetailsDialogToAuthHistoryFragment(" +
                "clsId=$clsId)"
    }
}
