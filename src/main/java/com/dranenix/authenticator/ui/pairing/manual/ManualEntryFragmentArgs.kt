/*
 * Carries the manual entry screen's navigation arguments and rebuilds them from a Bundle, using -1
 * for a missing localTotpId and null for a missing siteName.
 */
package com.dranenix.authenticator.ui.pairing.manual

import android.os.Bundle
import androidx.navigation.NavArgs

data class ManualEntryFragmentArgs(
    val localTotpId: Int = -1,
    val siteName: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManualEntryFragmentArgs {
            bundle.setClassLoader(ManualEntryFragmentArgs::class.java.classLoader)
            // containsKey is checked first because getInt returns 0, not -1, for an absent key.
            val localTotpId = if (bundle.containsKey("localTotpId")) bundle.getInt("localTotpId") else -1
            val siteName = if (bundle.containsKey("siteName")) bundle.getString("siteName") else null
            return ManualEntryFragmentArgs(localTotpId, siteName)
        }
    }
}
