/*
 * Parses the add-account result screen's arguments from either a Bundle or a SavedStateHandle.
 * resultCode is required, and type is optional with DONE as its default. Both paths throw
 * IllegalArgumentException for a missing resultCode or for a type key that is present but holds
 * null.
 */
package com.dranenix.authenticator.ui.result

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddAccountResultFragmentArgs(val resultCode: Int,
                                            val type: ResultType = ResultType.DONE) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddAccountResultFragmentArgs {
            val type: ResultType
            bundle.setClassLoader(AddAccountResultFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("type")) {
                // ResultType is an enum and therefore Serializable, so this guard passes as long
                // as it stays an enum.
                if (!Parcelable::class.java.isAssignableFrom(ResultType::class.java) && !Serializable::class.java.isAssignableFrom(
                        ResultType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A value of another type stored under "type" fails this cast with
                // ClassCastException rather than with the null-value error.
                val value = bundle.get("type") as ResultType?
                if (value == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
                type = value
            } else {
                type = ResultType.DONE
            }
            // type is checked before resultCode, so a bundle that is wrong in both reports the
            // type error first; for example, a bundle holding only resultCode = 5 yields (5,
            // DONE).
            if (!bundle.containsKey("resultCode")) {
                throw IllegalArgumentException("Required argument \"resultCode\" is missing and does not have an android:defaultValue")
            }
            val resultCode: Int = bundle.getInt("resultCode")
            return AddAccountResultFragmentArgs(resultCode, type)
        }

        /** The arguments as a view model of the destination finds them in its saved state. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddAccountResultFragmentArgs {
            // type is optional and defaults to DONE; resultCode has no default.
            val type = if (savedStateHandle.contains("type")) {
                requireNotNull(savedStateHandle.get<ResultType>("type")) { "Argument \"type\" is marked as non-null but was passed a null value" }
            } else ResultType.DONE
            // get returns null both for a missing key and for a stored null, so both cases end in
            // the missing-argument message.
            val resultCode = requireNotNull(savedStateHandle.get<Int>("resultCode")) { "Required argument \"resultCode\" is missing and does not have an android:defaultValue" }
            return AddAccountResultFragmentArgs(resultCode, type)
        }
    }
}
