/*
 * Renders the promotion's description as message content in a MessageScope, tagged with the
 * description_text suffix.
 */
package com.dranenix.authenticator.ui.security.promotion.taptoreveal

import L0.k_2
import app.ui.message.MessageScope
import app.ui.message.MessageScreen
import app.util.MiscUtils

internal class DescriptionContent : Function3<MessageScope, k_2, Int, Unit> {
    override fun invoke(messageScope: MessageScope, composer: k_2, flags: Int) {
        var intValue = flags
        if ((intValue and 6) == 0) {
            // The 4 or 2 from composer.I(messageScope) is added only when bits 1–2 are clear. The
            // low bits (intValue and 0xe) then go on to MessageContentDefaults.
            intValue = intValue or (if (composer.I(messageScope)) 4 else 2)
        }
        if ((intValue and 0x13) == 18 && composer.A()) {
            composer.e()
        } else {
            MessageScreen.MessageContentDefaults(messageScope, X5.b_2.F(2131952235, composer), 0, MiscUtils.appendSuffix("tap_to_reveal_promotion", "description_text"), composer, intValue and 0xe, 2)
        }
    }
}
