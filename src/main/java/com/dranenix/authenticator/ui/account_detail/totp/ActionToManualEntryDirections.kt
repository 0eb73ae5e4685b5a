/*
 * Describes the navigation action from the account details dialog to the manual entry screen. It
 * passes a localTotpId that defaults to -1 and a siteName that is always null, and equality and
 * hashing depend only on localTotpId.
 */
package com.dranenix.authenticator.ui.account_detail.totp

import androidx.navigation.NavDirections
import android.os.Bundle
import com.dranenix.authenticator.R

class ActionToManualEntryDirections(
    val localTotpId: Int = -1
) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToManualEntryDirections) return false
        if (localTotpId != other.localTotpId) return false
        return true
    }

    override val actionId: Int = R.id.action_AccountDetailsDialog_to_ManualEntryFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("localTotpId", this.localTotpId)
            result.putString("siteName", null)
            return result
        }

    override fun hashCode(): Int {
        var result = localTotpId
        // The 0 is the hash slot for the always-null siteName, so localTotpId 5 gives 31 * 5 + 0 =
        // 155.
        result = 31 * result + 0
        return result
    }

    override fun toString(): String {
        return "ActionAccountDetailsDialogToManualEntryFragment(" +
                "localTotpId=$localTotpId, " +
                "siteName=null)"
    }
}
