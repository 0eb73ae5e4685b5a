/*
 * Navigation directions that carry a set-PIN mode to the action in actionId. The mode goes into
 * the arguments bundle under the key "mode", and equality, hashing and the string form all rest on
 * the mode alone, so two instances with the same mode compare equal.
 */
package app.authsettings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinFragment.Mode
import java.io.Serializable

class ActionSetupAuthToSetPin(val mode: Mode) : NavDirections {

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The type check runs on every read of arguments. An enum Mode takes the Serializable
        // branch, since Java enums implement Serializable. A type that is neither makes the getter
        // throw instead of returning a bundle.
        if (Parcelable::class.java.isAssignableFrom(Mode::class.java)) {
            bundle.putParcelable("mode", mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Mode::class.java)) {
            bundle.putSerializable("mode", mode as Serializable)
        } else {
            throw UnsupportedOperationException(
                Mode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return bundle
    }

    /** The graph's global action to the set-PIN screen, so setup and the settings both reach it. */
    override val actionId: Int get() = R.id.action_setup_auth_to_set_pin

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass rather than using "is" keeps instances of any subclass unequal to
        // this class.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        return mode == (other as ActionSetupAuthToSetPin).mode
    }

    override fun hashCode(): Int {
        return mode.hashCode()
    }

    override fun toString(): String {
        return "ActionSetupAuthFragmentToSetPinFragment(mode=$mode)"
    }
}
