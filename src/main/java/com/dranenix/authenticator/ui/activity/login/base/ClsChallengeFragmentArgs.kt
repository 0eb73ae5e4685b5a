/*
 * Rebuilds the challenge screen's navigation arguments from a Bundle and checks each key. action
 * and launchType must be present and non-null, while requestToken must be present but may hold
 * null. Any failed check throws IllegalArgumentException before an instance is built.
 */
package com.dranenix.authenticator.ui.activity.login.base

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClsChallengeFragmentArgs(
    val action: String,
    val requestToken: String?,
    val launchType: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClsChallengeFragmentArgs {
            // The class loader is set before any read, so values in the bundle resolve against
            // this app's classes.
            bundle.classLoader = ClsChallengeFragmentArgs::class.java.classLoader
            val action: String =
                if (bundle.containsKey("action")) {
                    bundle.getString("action") ?: throw IllegalArgumentException(
                        "Argument \"action\" is marked as non-null but was passed a null value."
                    )
                } else {
                    throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
                }
            // Unlike the other two keys, a present key with a null value is accepted here; only a
            // missing key fails.
            val requestToken: String? =
                if (bundle.containsKey("requestToken")) {
                    bundle.getString("requestToken")
                } else {
                    throw IllegalArgumentException("Required argument \"requestToken\" is missing and does not have an android:defaultValue")
                }
            val launchType: String =
                if (bundle.containsKey("launchType")) {
                    bundle.getString("launchType") ?: throw IllegalArgumentException(
                        "Argument \"launchType\" is marked as non-null but was passed a null value."
                    )
                } else {
                    throw IllegalArgumentException("Required argument \"launchType\" is missing and does not have an android:defaultValue")
                }
            return ClsChallengeFragmentArgs(
                action,
                requestToken,
                launchType,
            )
        }
    }
}
