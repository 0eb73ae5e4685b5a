/*
 * Picks which screen to compose for a numeric position and wraps each one in a dark theme surface.
 */
package com.dranenix.authenticator.ui.pairing.options

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.dranenix.authenticator.ui.promo.PromoFragment
import com.dranenix.authenticator.ui.promo.PromoScreenContent
import com.dranenix.authenticator.ui.security.checkup.MitaLinContent
import com.dranenix.authenticator.ui.security.checkup.MitaLinFragment
import theme.showDarkThemeSurface

@Composable
fun PairingOptionsContent(position: Int, fragment: Fragment) {
    // Positions 0 and 1 map to fixed screens, and every other value, negative ones included, falls
    // to the third. Each cast throws ClassCastException if the fragment does not match its
    // position.
    when (position) {
        0 -> showDarkThemeSurface {
            AddAccountScreenContent(fragment = fragment as AddAccountFragment)
        }

        1 -> showDarkThemeSurface {
            PromoScreenContent(fragment = fragment as PromoFragment)
        }

        else -> showDarkThemeSurface {
            MitaLinContent(fragment = fragment as MitaLinFragment)
        }
    }
}
