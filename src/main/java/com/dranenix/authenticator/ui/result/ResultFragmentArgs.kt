/*
 * Reads ResultFragmentArgs out of a navigation Bundle, where "resultCode" is required and "type"
 * is optional and falls back to ResultType.DONE. fromBundle sets the class loader first and then
 * checks that ResultType can be stored in a Bundle. After that it reads "type" and then
 * "resultCode", and it throws IllegalArgumentException when a required value is missing or null.
 */
package com.dranenix.authenticator.ui.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The default for type matches the fallback fromBundle uses when the bundle has no "type" key.
 */
data class ResultFragmentArgs(
    val resultCode: Int,
    val type: ResultType = ResultType.DONE
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultFragmentArgs {
            // The class loader is set before any read so that the stored "type" value can be
            // rebuilt with the app's classes.
            bundle.setClassLoader(ResultFragmentArgs::class.java.classLoader)
            val resultType: ResultType
            if (bundle.containsKey("type")) {
                if (!Parcelable::class.java.isAssignableFrom(ResultType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ResultType::class.java)
                ) {
                    throw UnsupportedOperationException("${ResultType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected rather than defaulted, and a
                // stored value of another type fails this cast with ClassCastException.
                resultType = bundle.get("type") as ResultType?
                    ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                resultType = ResultType.DONE
            }
            // getInt would return 0 for a missing key, so the key is checked first and a missing
            // code throws instead of quietly becoming 0.
            if (bundle.containsKey("resultCode")) {
                return ResultFragmentArgs(bundle.getInt("resultCode"), resultType)
            }
            throw IllegalArgumentException("Required argument \"resultCode\" is missing and does not have an android:defaultValue")
        }
    }
}
