/*
 * Builds the promotion's message scaffold. The same state flows into MessageScaffoldContent for
 * the animation, and DescriptionContent adds the description text under a title taken from a
 * string resource.
 */
package com.dranenix.authenticator.ui.security.promotion.taptoreveal

import L0.k_2
import app.ui.message.MessageScreen

internal class PromotionScaffoldContent(val state: TapToRevealPromotionState) : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, flags: Int) {
        if ((flags and 3) == 2 && composer.A()) {
            composer.e()
        } else {
            MessageScreen.MessageScaffold(androidx.compose.foundation.layout.e_2.e(X0.h_2.a_2.s, 16f), null, null, T0.b_2.b(-1069958093, MessageScaffoldContent(state), composer), X5.b_2.F(2131952225, composer), T0.b_2.b(545596458, DescriptionContent(), composer), composer, 199686, 6)
        }
    }
}
