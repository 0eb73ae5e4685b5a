/*
 * Navigation directions from the welcome screen to the add-account screen, carrying the QR scanner
 * source and a pairing intent. The arguments getter writes the source under "source" as Parcelable
 * or Serializable, depending on its declared type, and then writes "pairingIntent". Equality,
 * hashCode and toString all cover both values.
 */
package com.dranenix.authenticator.ui.startup

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import java.io.Serializable

class ActionWelcomeFragmentToAddAccountFragment(
    val source: QrScannerTracker.Source
) : NavDirections {

    /**
     * This is not a constructor parameter, so every instance holds null here. It is still written
     * to the bundle and still compared in equals and hashCode.
     */
    val pairingIntent: Intent? = null

    override val actionId: Int
        get() = R.id.action_welcomeFragment_to_addAccountFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
                bundle.putParcelable("source", source as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
                    throw UnsupportedOperationException(
                        QrScannerTracker.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("source", source as Serializable)
            }
            // A null intent is still stored, so the "pairingIntent" key is present in the bundle
            // with a null value.
            bundle.putParcelable("pairingIntent", pairingIntent)
            return bundle
        }

    /**
     * Identity returns true at once. Otherwise the runtime class must match exactly, and then
     * source and pairingIntent must each be equal.
     */
    override operator fun equals(other: Any?): Boolean {
        return if (this !== other) {
            if (other?.javaClass != javaClass) {
                return false
            }
            other as ActionWelcomeFragmentToAddAccountFragment
            if (source != other.source) {
                return false
            }
            if (pairingIntent != other.pairingIntent) {
                return false
            }
            true
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        // The formula is source hash times 31 plus the intent hash, with 0 for null. With the
        // intent always null, the result is source.hashCode() * 31; for a source hash of 2 that
        // gives 62.
        return (source.hashCode() * 31) + (pairingIntent?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ActionWelcomeFragmentToAddAccountFragment(source=" + source + ", pairingIntent=" + pairingIntent + ')'
    }
}
