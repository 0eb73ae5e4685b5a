/*
 * Reads the screen's optional id argument from a navigation bundle.
 */
package com.dranenix.authenticator.ui.auth_history

import android.os.Bundle
import androidx.navigation.NavArgs

data class AuthHistoryFragmentArgs(
    val clsId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthHistoryFragmentArgs {
            bundle.setClassLoader(AuthHistoryFragmentArgs::class.java.classLoader)
            // An absent key yields a null id rather than failing.
            val clsId = if (bundle.containsKey("clsId")) bundle.getString("clsId") else null
            return AuthHistoryFragmentArgs(clsId)
        }
    }
}
