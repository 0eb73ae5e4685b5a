/*
 * Supplies composable content chosen by `$id`. For 0 it lays out a filled button wired to
 * `$function` and an outlined button wired to `$argument` in the given ActionableContentScope. For
 * any other id it hands `$argument` and the composer to `$function`.
 */
package com.dranenix.authenticator.ui.security.promotion.taptoreveal

import L0.k_2
import actionable.ActionableContentScope
import actionable.FilledButton
import actionable.OutlinedButton
import app.util.MiscUtils

// Case 0 shows the promotion's positive and negative buttons; otherwise it renders list item box content.
internal class ActionableContentLambda(val `$id`: Int, val `$function`: Function<*>, val `$argument`: Any?) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (`$id`) {
            0 -> {
                val scope = p1 as ActionableContentScope
                val composer = p2 as k_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    // This step runs only when bits 1–2 of changed are both clear. It then adds 4
                    // or 2 from the scope check, and bit 3 picks composer.n over composer.I.
                    // Example: changed 16 with a false check becomes 18.
                    changed = changed or (if (if ((changed and 8) == 0) composer.I(scope) else composer.n(scope)) 4 else 2)
                }
                // 18 means bits 1 and 4 are set and bit 0 is clear. Only then is composer.A()
                // asked, and if it returns true, composer.e() runs instead of the buttons.
                if ((changed and 0x13) == 18 && composer.A()) {
                    composer.e()
                } else {
                    val text = X5.b_2.F(2131952225, composer)
                    val positiveTag = MiscUtils.appendSuffix("tap_to_reveal_promotion", "positive_action")
                    val scopeChanged = changed and 0xe
                    FilledButton(scope, `$function` as () -> Unit, text, false, null, null, positiveTag, composer, scopeChanged, 28)
                    val negativeText = X5.b_2.F(2131951835, composer)
                    val negativeTag = MiscUtils.appendSuffix("tap_to_reveal_promotion", "negative_action")
                    OutlinedButton(scope, `$argument` as () -> Unit, negativeText, null, negativeTag, composer, scopeChanged, 4)
                }
            }
            else -> {
                val composer = p2 as k_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.e()
                } else {
                    (`$function` as T0.a_2).invoke(`$argument` as t0.d_2, composer, 0)
                }
            }
        }
    }
}
