/*
 * Describes the navigation action from the account details dialog to the QR export flow, passing
 * one localId integer that defaults to -1 when no id is given.
 */
package com.dranenix.authenticator.ui.account_detail.totp

import androidx.navigation.NavDirections
import android.os.Bundle
import com.dranenix.authenticator.R

class ActionToQrExportDirections(
    val localId: Int = -1
) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToQrExportDirections) return false
        if (localId != other.localId) return false
        return true
    }

    override val actionId: Int = R.id.action_AccountDetailsDialog_to_QrExportNavigation

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The id is always written, so the destination gets -1 rather than a missing key when
            // the default is used.
            result.putInt("localId", this.localId)
            return result
        }

    override fun hashCode(): Int {
        return localId.hashCode()
    }

    override fun toString(): String {
        return "ActionAccountDetailsDialogToQrExportNavigation(" +
                "localId=$localId)"
    }
}
