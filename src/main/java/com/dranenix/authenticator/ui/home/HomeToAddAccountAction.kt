/*
 * Describes navigation from home to the add-account destination. It carries the scanner source and
 * a pairing intent that is always null. Equality and hashing depend only on source.
 */
package com.dranenix.authenticator.ui.home

import com.dranenix.authenticator.R
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import java.io.Serializable

class HomeToAddAccountAction(
    val source: QrScannerTracker.Source
) : NavDirections {

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on each read of arguments.
            return Bundle().also { bundle ->
                when {
                    // This test runs on the Source class, not on the value. Parcelable wins when a
                    // type is both. A type that is neither makes every read of arguments throw.
                    Parcelable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java) -> bundle.putParcelable("source", source as Parcelable)
                    Serializable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java) -> bundle.putSerializable("source", source as Serializable)
                    else -> throw UnsupportedOperationException(QrScannerTracker.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Intent implements Parcelable, so the first branch is taken. It stores an
                // explicit null, which keeps the "pairingIntent" key present in the bundle.
                if (Parcelable::class.java.isAssignableFrom(Intent::class.java)) {
                    bundle.putParcelable("pairingIntent", null)
                } else if (Serializable::class.java.isAssignableFrom(Intent::class.java)) {
                    bundle.putSerializable("pairingIntent", null)
                }
            }
        }

    override val actionId: Int
        get() = R.id.action_homeFragment_to_addAccountFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HomeToAddAccountAction) {
            return false
        }
        return source == other.source
    }

    /**
     * Only source feeds the hash, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = source.hashCode() * 31

    override fun toString(): String = "ActionHomeFragmentToAddAccountFragment(source=$source, pairingIntent=null)"
}
