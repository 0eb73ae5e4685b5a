/*
 * Wraps AnimatedContainerContent for the same state in showDarkThemeSurface. When (flags and 0x11)
 * is 16 and composer.A() returns true, composer.e() is called instead.
 */
package com.dranenix.authenticator.ui.security.promotion.taptoreveal

import L0.k_2
import common.mlkit.SharedUtils

internal class MessageScaffoldContent(val state: TapToRevealPromotionState) : Function3<s0.s_2, k_2, Int, Unit> {
    override fun invoke(scope: s0.s_2, composer: k_2, flags: Int) {
        if ((flags and 0x11) == 16 && composer.A()) {
            composer.e()
        } else {
            SharedUtils.showDarkThemeSurface(false, T0.b_2.b(95608813, AnimatedContainerContent(state), composer), composer, 54, 0)
        }
    }
}
