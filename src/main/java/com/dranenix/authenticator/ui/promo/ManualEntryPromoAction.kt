/*
 * Navigation directions from the promo screen to manual entry. The bundle always carries a fixed
 * localTotpId of -1 and the optional site name, which may be null.
 */
package com.dranenix.authenticator.ui.promo

import androidx.navigation.NavDirections

import android.os.Bundle

import com.dranenix.authenticator.R

data class ManualEntryPromoAction(
    val siteName: String? = null
) : NavDirections {
    override val actionId: Int = R.id.action_promo_to_manual_entry
    val localTotpId: Int = -1

    override val arguments: Bundle get() = Bundle().apply {
        putInt("localTotpId", localTotpId)
        putString("siteName", siteName)
    }

    /**
     * Mixes the same two values that go into arguments, using a factor of 31; a null siteName
     * counts as 0.
     */
    override fun hashCode(): Int = localTotpId.hashCode() * 31 + (siteName?.hashCode() ?: 0)

    override fun toString(): String =
        "ActionPromoFragmentManualEntryFragment(localTotpId=$localTotpId, siteName=$siteName)"
}
