/*
 * Draws one line of promotion text in the body style of the current AppTheme, on a modifier tagged
 * label_text. If (flags and 3) is 2 and composer.A() returns true, only composer.e() runs.
 */
package com.dranenix.authenticator.ui.security.promotion.taptoreveal

import L0.k_2
import theme.AppTheme
import theme.ThemeLocals
import app.util.MiscUtils

// Centered label text of the promotion sheet.
internal class PromotionLabelText : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, flags: Int) {
        if ((flags and 3) == 2 && composer.A()) {
            composer.e()
        } else {
            val modifier = MiscUtils.withResourceName(androidx.compose.foundation.layout.e_2.i(androidx.compose.foundation.layout.f_2.a, 0f, 8f, 0f, 0f, 13), "tap_to_reveal_promotion", "label_text")
            val text = X5.b_2.F(2131952236, composer)
            // The theme local is cast to AppTheme, so any other value there throws
            // ClassCastException.
            val typography = (composer.B(ThemeLocals.localTheme) as AppTheme).typography
            val textAlign = P1.h_2(3)
            E0.X3_2.b(text, modifier, typography.body, 0L, null, 0L, textAlign, 0L, 0, false, 0, 0, null, composer, 0, 0, 130552)
        }
    }
}
