/*
 * Draws AnimatedPasscodeReveal from state.isPasscodeHidden on a modifier tagged as the promotion's
 * animated container. If (flags and 3) is 2 and composer.A() is true, only composer.e() runs.
 */
package com.dranenix.authenticator.ui.security.promotion.taptoreveal

import L0.k_2
import reveal.AnimatedPasscodeReveal
import app.util.MiscUtils

internal class AnimatedContainerContent(val state: TapToRevealPromotionState) : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, flags: Int) {
        if ((flags and 3) == 2 && composer.A()) {
            composer.e()
        } else {
            AnimatedPasscodeReveal(state.isPasscodeHidden, MiscUtils.withResourceName(androidx.compose.foundation.layout.f_2.a, "tap_to_reveal_promotion", "animated_promotion_container"), composer, 0)
        }
    }
}
