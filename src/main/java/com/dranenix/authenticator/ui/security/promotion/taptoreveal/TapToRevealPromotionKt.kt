/*
 * Shows the tap-to-reveal promotion as an AnimatedSheet whose slots are filled by the button,
 * label and scaffold lambdas. onPositiveAction and onNegativeAction go to the two buttons and
 * onDismiss to the sheet. Afterwards it registers a restart lambda with the same arguments.
 */
package com.dranenix.authenticator.ui.security.promotion.taptoreveal

import L0.k_2
import sheet.AnimatedSheet

internal fun TapToRevealPromotionScreen(
    state: TapToRevealPromotionState,
    modifier: X0.h_2,
    onDismiss: () -> Unit,
    onPositiveAction: () -> Unit,
    onNegativeAction: () -> Unit,
    composer: k_2,
    changed: Int,
) {
    val restartComposer = composer.v(-1599915344)
    val dirty = changed or (if (restartComposer.I(state)) 4 else 2) or (if (restartComposer.n(onDismiss)) 256 else 128) or
        (if (restartComposer.n(onPositiveAction)) 2048 else 1024) or (if (restartComposer.n(onNegativeAction)) 16384 else 8192)
    // Example: changed 16 with every check false gives 16|2|128|1024|8192 = 9362. That matches the
    // mask test and leads to composer.A().
    if ((dirty and 0x2493) == 9362 && restartComposer.A()) {
        restartComposer.e()
    } else {
        AnimatedSheet(
            modifier,
            true,
            onDismiss,
            T0.b_2.b(-1236929246, ActionableContentLambda(0, onPositiveAction, onNegativeAction), restartComposer),
            T0.b_2.b(2000205974, PromotionLabelText(), restartComposer),
            null,
            false,
            false,
            T0.b_2.b(1512566034, PromotionScaffoldContent(state), restartComposer),
            restartComposer,
            0x6006c36 or (dirty and 0x380),
            224,
        )
    }
    // Registers how to recompose this screen with the same arguments.
    val scope = restartComposer.W()
    if (scope != null) {
        scope.d = TapToRevealPromotionScreenRestartLambda(state, modifier, onDismiss, onPositiveAction, onNegativeAction, changed)
    }
}
