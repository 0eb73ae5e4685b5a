/*
 * Carries the single required state argument for the restore-finished destination and rebuilds it
 * from a Bundle. Equality and hashing depend on state alone, so two instances with the same state
 * compare equal and hash alike.
 */
package com.dranenix.authenticator.ui.startup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class RestoreFinishedFragmentArgs(public val state: RestoreFinishedState) : NavArgs {

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            val isArgs: Boolean = other is RestoreFinishedFragmentArgs
            if (!isArgs) {
                return false
            } else if (this.state != (other as RestoreFinishedFragmentArgs).state) {
                return false
            }

            return true
        }
    }

    public override fun hashCode(): Int {
        return this.state.hashCode()
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RestoreFinishedFragmentArgs {
            // The class loader is set before reading so that the stored state value can be
            // resolved from the Bundle.
            bundle.setClassLoader(RestoreFinishedFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("state")) {
                // This check looks at the type, not the stored value, so it fails the same way for
                // every bundle if RestoreFinishedState is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(RestoreFinishedState::class.java) && !Serializable::class.java.isAssignableFrom(RestoreFinishedState::class.java)) {
                    throw UnsupportedOperationException(RestoreFinishedState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored value of another type throws ClassCastException here, and a key that is
                // present but null falls through to the IllegalArgumentException below.
                val state: RestoreFinishedState? = bundle.get("state") as RestoreFinishedState?

                if (state != null) {
                    return RestoreFinishedFragmentArgs(state)
                } else {
                    throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
