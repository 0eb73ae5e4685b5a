/*
 * Reads the optional cloudBackupSegmentMethod navigation argument from a Bundle.
 */
package com.dranenix.authenticator.ui.security.checkup

import android.os.Bundle
import androidx.navigation.NavArgs

data class MitaLinFragmentArgs(
    val cloudBackupSegmentMethod: String? = null,
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MitaLinFragmentArgs {
            // The class loader is set before any read so the bundle can unpack its contents.
            bundle.classLoader = MitaLinFragmentArgs::class.java.classLoader

            // A missing key and a key stored with a null value both give null.
            val cloudBackupSegmentMethod: String? =
                if (bundle.containsKey("cloudBackupSegmentMethod")) {
                    bundle.getString("cloudBackupSegmentMethod")
                } else {
                    null
                }

            return MitaLinFragmentArgs(cloudBackupSegmentMethod)
        }
    }
}
