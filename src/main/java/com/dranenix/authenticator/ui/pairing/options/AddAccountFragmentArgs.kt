/*
 * Reads the add-account screen's navigation arguments out of a Bundle into a data class. The
 * scanner source is required and must be non-null, while pairingIntent is optional and falls back
 * to null when its key is absent.
 */
package com.dranenix.authenticator.ui.pairing.options

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import java.io.Serializable

data class AddAccountFragmentArgs(
    val source: QrScannerTracker.Source,
    val pairingIntent: Intent? = null
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddAccountFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal app-defined Parcelable or
            // Serializable values such as the source.
            bundle.setClassLoader(AddAccountFragmentArgs::class.java.classLoader)
            val __source : QrScannerTracker.Source?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java) ||
                        Serializable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
                    // A stored value of some other type fails this cast with a ClassCastException.
                    __source = bundle.get("source") as QrScannerTracker.Source?
                } else {
                    throw UnsupportedOperationException("${QrScannerTracker.Source::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            if (__source == null) {
                throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            }
            val __pairingIntent : Intent?
            if (bundle.containsKey("pairingIntent")) {
                if (Parcelable::class.java.isAssignableFrom(Intent::class.java) ||
                        Serializable::class.java.isAssignableFrom(Intent::class.java)) {
                    // Intent is Parcelable, so this branch is the one taken for it.
                    __pairingIntent = bundle.get("pairingIntent") as Intent?
                } else {
                    throw UnsupportedOperationException("${Intent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pairingIntent = null
            }
            return AddAccountFragmentArgs(__source, __pairingIntent)
        }
    }
}
