/*
 * Holds the two arguments for the global navigation action to the add-account screen and packs
 * them into a Bundle whenever the navigation library reads arguments. actionId picks the
 * destination, and arguments builds a new Bundle on each read under the keys "source" and
 * "pairingIntent". equals, hashCode and toString all cover both properties, so two actions with
 * equal values compare equal and hash alike.
 */
package app.di

import androidx.navigation.NavDirections
import android.content.Intent
import android.os.Bundle
import com.dranenix.authenticator.R
import android.os.Parcelable
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import java.io.Serializable

class AddAccountAction(
    val source: QrScannerTracker.Source,
    val pairingIntent: Intent?
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionGlobalAddAccountFragment

    /** A new `Bundle` with the arguments for the action. */
    override val arguments: Bundle get() {
        val __result = Bundle()
        // The check uses the declared Source class, not the value, so the branch is the same on
        // every call. A Source that is neither Parcelable nor Serializable makes every read of arguments
        // throw.
        if (Parcelable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
            __result.putParcelable(
                "source",
                source as Parcelable
            )
        } else if (
            Serializable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)
        ) {
            __result.putSerializable("source", source as Serializable)
        } else {
            throw UnsupportedOperationException(
                QrScannerTracker.Source::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Intent is Parcelable, so this first branch is the one taken; a null pairingIntent is
        // still written under its key as a null value rather than left out.
        if (Parcelable::class.java.isAssignableFrom(Intent::class.java)) {
            __result.putParcelable(
                "pairingIntent",
                pairingIntent as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(Intent::class.java)) {
            __result.putSerializable("pairingIntent", pairingIntent as Serializable?)
        }
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddAccountAction) return false
        if (source != other.source) return false
        if (pairingIntent != other.pairingIntent) return false
        return true
    }

    override fun hashCode(): Int {
        var __result = 0
        // The hash folds in the fields with a multiplier of 31, and a null pairingIntent adds 0.
        // For example, a Source with hash 7 and no intent gives 31*0 + 7 = 7, then 31*7 + 0 = 217.
        __result = 31 * __result + source.hashCode()
        __result = 31 * __result + (pairingIntent?.hashCode() ?: 0)
        return __result
    }

    override fun toString(): String {
        // The string uses the action's id name rather than the class name, matching the other
        // actions here.
        return "ActionGlobalAddAccountFragment(source=$source, pairingIntent=$pairingIntent)"
    }
}
