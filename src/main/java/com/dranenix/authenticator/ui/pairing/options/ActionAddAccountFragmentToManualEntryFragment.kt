/*
 * Navigation directions from the add-account screen to manual entry, carrying a numeric id and a
 * siteName argument that is always null.
 */
package com.dranenix.authenticator.ui.pairing.options

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R

class ActionAddAccountFragmentToManualEntryFragment(val localTotpId: Int = -1) :
    NavDirections {
    override val actionId: Int = R.id.action_addAccountFragment_to_manualEntryFragment

    /**
     * A new Bundle is built on each read, and siteName is written as an explicit null so the key
     * is present in it.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("localTotpId", this.localTotpId)
            result.putString("siteName", null)
            return result
        }

    override fun toString(): String =
        "ActionAddAccountFragmentToManualEntryFragment(localTotpId=$localTotpId, siteName=null)"

    /**
     * Only localTotpId feeds the hash, matching equals; for id 5 the hash is 155, and Int
     * multiplication wraps on overflow.
     */
    override fun hashCode(): Int = this.localTotpId.hashCode() * 31

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAddAccountFragmentToManualEntryFragment) return false
        if (this.localTotpId != other.localTotpId) return false
        return true
    }
}
