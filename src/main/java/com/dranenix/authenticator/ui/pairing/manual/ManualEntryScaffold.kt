package com.dranenix.authenticator.ui.pairing.manual

import L0.k_2
import T0.b_2
import appbar.AppBarKt
import com.dranenix.authenticator.ui.authentication.pin.set.NavigationIconContent
import insets.InsetsKt
import s0.h0_2
import toolbar.ToolbarActionContent

/**
 * Top bar for manual entry: ManualEntryTitle as the title, back navigation through onBackClick,
 * and a help action through onHelpClick.
 */
class ManualEntryScaffold(
    val state: ManualEntryState,
    val onBackClick: () -> Unit,
    val onHelpClick: () -> Unit
) : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.A()) {
            composer.e()
        } else {
            // These insets are passed to AppTopBar as its window insets.
            val insets = InsetsKt.topBarInsets(h0_2.a_2.c(composer).f, composer)
            AppBarKt.AppTopBar(
                b_2.b(869704596, ManualEntryTitle(state), composer),
                null,
                b_2.b(-1604011498, NavigationIconContent(1, onBackClick), composer),
                b_2.b(1224942335, ToolbarActionContent(1, onHelpClick), composer),
                0L,
                0L,
                0.0f,
                insets,
                composer,
                3462,
                114
            )
        }
    }
}
