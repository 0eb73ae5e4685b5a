/*
 * Reads the reorder screen's single boolean argument from a bundle, defaulting
 * showCreateGroupOnEnter to false.
 */
package com.dranenix.authenticator.ui.reorder

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReorderFragmentArgs(val showCreateGroupOnEnter: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReorderFragmentArgs {
            var value: Boolean
            bundle.setClassLoader(ReorderFragmentArgs::class.java.classLoader)
            // An absent key and a stored false both produce false, so callers cannot tell the two
            // apart.
            value = if (bundle.containsKey("showCreateGroupOnEnter")) {
                bundle.getBoolean("showCreateGroupOnEnter")
            } else {
                false
            }
            return ReorderFragmentArgs(showCreateGroupOnEnter = value)
        }
    }
}
