/*
 * Holds the account details dialog's one required argument, localId, and rebuilds it from a
 * navigation Bundle. It fails with IllegalArgumentException when the key is absent, and equality
 * and hashing depend only on localId.
 */
package com.dranenix.authenticator.ui.account_detail.totp

import androidx.navigation.NavArgs
import android.os.Bundle

class TotpAccountDetailDialogArgs(
    val localId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TotpAccountDetailDialogArgs {
            bundle.setClassLoader(TotpAccountDetailDialogArgs::class.java.classLoader)
            // The key check is needed because getInt returns 0 for a missing key, which would pass
            // for a real id.
            if (bundle.containsKey("localId")) {
                val localId = bundle.getInt("localId")
                return TotpAccountDetailDialogArgs(localId)
            } else {
                throw IllegalArgumentException("Required argument \"localId\" is missing and does not have an android:defaultValue")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TotpAccountDetailDialogArgs) return false
        if (localId != other.localId) return false
        return true
    }

    override fun hashCode(): Int {
        return localId.hashCode()
    }

    override fun toString(): String {
        return "TotpAccountDetailDialogArgs(" +
                "localId=$localId)"
    }
}
