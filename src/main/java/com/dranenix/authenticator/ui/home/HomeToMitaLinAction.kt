/*
 * Describes navigation from home to the mitaLin destination, with an optional string argument.
 * Equality and hashing follow that string.
 */
package com.dranenix.authenticator.ui.home

import com.dranenix.authenticator.R
import android.os.Bundle
import androidx.navigation.NavDirections

class HomeToMitaLinAction(
    val cloudBackupSegmentMethod: String? = null
) : NavDirections {

    override val actionId: Int = R.id.action_homeFragment_to_mitaLinFragment

    override val arguments: Bundle
        get() {
            return Bundle().also {
                // The key is written even when the value is null, so the argument is always
                // present.
                it.putString("cloudBackupSegmentMethod", cloudBackupSegmentMethod)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HomeToMitaLinAction) {
            return false
        }
        return cloudBackupSegmentMethod == other.cloudBackupSegmentMethod
    }

    /**
     * A null method hashes to 0, matching equals, where two null values are equal.
     */
    override fun hashCode(): Int = cloudBackupSegmentMethod?.hashCode() ?: 0

    override fun toString(): String = "ActionHomeFragmentToMitaLinFragment(cloudBackupSegmentMethod=$cloudBackupSegmentMethod)"
}
