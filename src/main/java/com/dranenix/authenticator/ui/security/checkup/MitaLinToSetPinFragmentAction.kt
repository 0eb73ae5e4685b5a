/*
 * Navigation directions to the set PIN screen that store the chosen SetPinFragment.Mode under the
 * key "mode".
 */
package com.dranenix.authenticator.ui.security.checkup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinFragment
import java.io.Serializable

data class ActionMitaLinFragmentToSetPinFragment(
    val mode: SetPinFragment.Mode,
) : NavDirections {

    /**
     * A new Bundle is built on each read. Parcelable is checked before Serializable, so a Mode
     * that implements both is stored as a Parcelable. A Mode that implements neither throws when
     * the arguments are read.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()

            when {
                Parcelable::class.java.isAssignableFrom(SetPinFragment.Mode::class.java) -> {
                    result.putParcelable("mode", mode as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(SetPinFragment.Mode::class.java) -> {
                    result.putSerializable("mode", mode as Serializable)
                }

                else -> {
                    throw UnsupportedOperationException(
                        "${SetPinFragment.Mode::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }
            }

            return result
        }

    /**
     * The resource id that names this navigation action.
     */
    override val actionId: Int
        get() = R.id.action_mitaLinFragment_to_setPinFragment
}
