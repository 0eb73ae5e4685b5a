/*
 * A function object for Compose that renders one of four screens inside ComposeTheme, chosen by
 * the integer kind given at construction. When invoked, it first checks whether Compose may skip
 * the group. Otherwise it casts target to the type that the chosen screen needs and hands that
 * screen, wrapped by rememberComposableLambda, to ComposeTheme. The caller must pair each kind
 * with the matching target type.
 */
package com.dranenix.authenticator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinFragment
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinScreenContent
import com.dranenix.authenticator.ui.settings.section.screenshots.ScreenshotsSectionContent
import com.dranenix.authenticator.ui.settings.section.screenshots.ScreenshotsSectionFragment
import com.dranenix.authenticator.ui.startup.WelcomeContent
import com.dranenix.authenticator.ui.startup.WelcomeFragment
import importaccounts.ScanImportScreen
import theme.ComposeTheme

class ComposeScreenLambda(
    private val kind: Int,
    private val target: Any,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Kinds 0, 1 and 2 pick specific screens, and every other value, negative ones included,
        // falls to WelcomeContent; an unmatched target type makes the cast throw
        // ClassCastException.
        when (kind) {
            0 -> { // ScanImportScreen from MainActivity
                ComposeTheme(false, rememberComposableLambda(-1511505319, ScanImportScreen(4, target as MainActivity), composer), composer, 48, 1)
            }
            1 -> { // SetPinScreenContent
                ComposeTheme(false, rememberComposableLambda(-1219525818, SetPinScreenContent(target as SetPinFragment), composer), composer, 48, 1)
            }
            2 -> { // ScreenshotsSectionContent
                ComposeTheme(false, rememberComposableLambda(-896439424, ScreenshotsSectionContent(target as ScreenshotsSectionFragment), composer), composer, 48, 1)
            }
            else -> { // WelcomeContent
                ComposeTheme(false, rememberComposableLambda(1035096200, WelcomeContent(target as WelcomeFragment), composer), composer, 48, 1)
            }
        }
    }
}
