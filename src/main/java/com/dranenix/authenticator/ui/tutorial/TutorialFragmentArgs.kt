/*
 * Rebuilds the tutorial's navigation arguments from a Bundle and throws as soon as a required
 * argument is missing or invalid.
 */
package com.dranenix.authenticator.ui.tutorial

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs

data class TutorialFragmentArgs(
    val showActions: Boolean,
    val source: TutorialTracker.Source
) : NavArgs {

    @Suppress("DEPRECATION", "CyclomaticComplexMethod", "LongMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TutorialFragmentArgs {
            // The bundle's class loader is set to this class's loader so that the stored Source
            // value can be unpacked.
            bundle.classLoader = TutorialFragmentArgs::class.java.classLoader
            val __showActions: Boolean
            // showActions has no default value. A missing key therefore throws
            // IllegalArgumentException instead of silently reading false.
            if (bundle.containsKey("showActions")) {
                __showActions = bundle.getBoolean("showActions")
            } else {
                throw IllegalArgumentException("Required argument \"showActions\" is missing and does not have an android:defaultValue")
            }
            val __source: TutorialTracker.Source?
            if (bundle.containsKey("source")) {
                // Source is an enum, and enums are Serializable, so this check passes and the
                // value is read with the deprecated untyped get.
                if (Parcelable::class.java.isAssignableFrom(TutorialTracker.Source::class.java) ||
                    Serializable::class.java.isAssignableFrom(TutorialTracker.Source::class.java)
                ) {
                    __source =
                        bundle.get("source") as TutorialTracker.Source?
                } else {
                    throw UnsupportedOperationException(
                        TutorialTracker.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be" +
                            " an Enum."
                    )
                }
                // A key that is present but holds null is rejected just like a missing key. For
                // example, putSerializable("source", null) ends here with
                // IllegalArgumentException.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return TutorialFragmentArgs(__showActions, __source)
        }
    }
}
