/*
 * Rebuilds the PIN-setting fragment's navigation arguments from a Bundle and requires a non-null
 * mode stored under the key mode.
 */
package com.dranenix.authenticator.ui.authentication.pin.set

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SetPinFragmentArgs(
    val mode: SetPinFragment.Mode,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetPinFragmentArgs {
            // Sets the bundle's class loader to this class's loader so that a Parcelable or
            // Serializable mode can be unmarshalled.
            bundle.setClassLoader(SetPinFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            // Mode must be Parcelable or Serializable for a bundle to carry it; an enum qualifies
            // because Kotlin enums are Serializable.
            if (!Parcelable::class.java.isAssignableFrom(SetPinFragment.Mode::class.java) &&
                !Serializable::class.java.isAssignableFrom(SetPinFragment.Mode::class.java)
            ) {
                throw UnsupportedOperationException(
                    SetPinFragment.Mode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null still fails, because mode is non-null.
            @Suppress("DEPRECATION")
            val mode = bundle.get("mode") as SetPinFragment.Mode?
                ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            return SetPinFragmentArgs(mode)
        }
    }
}
