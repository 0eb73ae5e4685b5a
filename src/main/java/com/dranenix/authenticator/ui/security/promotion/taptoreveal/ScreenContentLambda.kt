/*
 * Picks by `$id` which fragment's content to compose and wraps it in showDarkThemeSurface. 0 is
 * the tap-to-reveal promotion, 1 the language dialog, 2 the code grouping selector, 3 the
 * restore-finished screen, and any other value the watch premium screen.
 */
package com.dranenix.authenticator.ui.security.promotion.taptoreveal

import L0.k_2
import androidx.fragment.app.Fragment
import com.dranenix.authenticator.ui.settings.language.LanguageScreenContentLambda
import com.dranenix.authenticator.ui.settings.language.SettingsLanguageDialog
import com.dranenix.authenticator.ui.settings.section.codes.codegroup.CodeGroupingSelectorContentLambda
import com.dranenix.authenticator.ui.settings.section.codes.codegroup.CodeGroupingSelectorDialog
import com.dranenix.authenticator.ui.startup.RestoreFinishedContentLambda
import com.dranenix.authenticator.ui.startup.RestoreFinishedFragment
import com.dranenix.authenticator.ui.watch.gopremium.WatchGoPremiumFragment
import com.dranenix.authenticator.ui.watch.gopremium.WatchGoPremiumScreenLambda
import common.mlkit.SharedUtils

// Wraps a fragment's screen content in the app surface; `$id` tells which fragment it belongs to.
internal class ScreenContentLambda(val `$id`: Int, val `$fragment`: Fragment) : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, flags: Int) {
        // Nothing changed and the composer may skip: leave the group as it is.
        if ((flags and 3) == 2 && composer.A()) {
            composer.e()
            // Returning here means no branch below builds a new content lambda for this call.
            return
        }
        // Each branch casts `$fragment` to the type its id expects, so pairing an id with another
        // fragment type throws ClassCastException. Every branch passes its own fixed number to
        // T0.b_2.b and the same flags 48 and 1.
        when (`$id`) {
            0 -> SharedUtils.showDarkThemeSurface(false, T0.b_2.b(238329831, TapToRevealPromotionContentLambda(`$fragment` as TapToRevealPromotionFragment), composer), composer, 48, 1)
            1 -> SharedUtils.showDarkThemeSurface(false, T0.b_2.b(-1948736216, LanguageScreenContentLambda(`$fragment` as SettingsLanguageDialog), composer), composer, 48, 1)
            2 -> SharedUtils.showDarkThemeSurface(false, T0.b_2.b(498554787, CodeGroupingSelectorContentLambda(`$fragment` as CodeGroupingSelectorDialog), composer), composer, 48, 1)
            3 -> SharedUtils.showDarkThemeSurface(false, T0.b_2.b(2091589704, RestoreFinishedContentLambda(`$fragment` as RestoreFinishedFragment), composer), composer, 48, 1)
            else -> SharedUtils.showDarkThemeSurface(false, T0.b_2.b(-1499679967, WatchGoPremiumScreenLambda(`$fragment` as WatchGoPremiumFragment), composer), composer, 48, 1)
        }
    }
}
