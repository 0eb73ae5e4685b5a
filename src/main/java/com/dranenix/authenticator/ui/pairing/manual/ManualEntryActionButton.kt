/*
 * Holds two click callbacks and two flags. When it is invoked with a composer and change bits, it
 * passes exactly one callback, with its matching icon from ManualPairingComposables, to z1_2.a. It
 * passes nothing when showButton is false.
 */
package com.dranenix.authenticator.ui.pairing.manual

import E0.z1_2
import L0.k_2

class ManualEntryActionButton(
    val onFirstAction: () -> Unit,
    val onSecondAction: () -> Unit,
    val showButton: Boolean,
    val useFirstAction: Boolean
) : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // composer.A() is consulted only when the two low bits of changed equal 2. If it then
        // returns true, composer.e() is the only call made and neither callback is passed on.
        if ((changed and 3) == 2 && composer.A()) {
            composer.e()
        } else if (showButton) {
            // useFirstAction picks which callback and icon pair is passed, and the other pair goes
            // unused for this call.
            if (useFirstAction) {
                // Each branch opens with composer.J under its own integer and closes with
                // composer.x after z1_2.a, so the two branches are bracketed by different keys.
                composer.J(797077380)
                // 24576 and 14 are the same in both branches; only the callback and the icon
                // differ.
                z1_2.a(
                    onFirstAction,
                    null,
                    false,
                    null,
                    ManualPairingComposables.firstActionIcon,
                    composer,
                    24576,
                    14
                )
                composer.x()
            } else {
                composer.J(797507257)
                z1_2.a(
                    onSecondAction,
                    null,
                    false,
                    null,
                    ManualPairingComposables.secondActionIcon,
                    composer,
                    24576,
                    14
                )
                composer.x()
            }
        }
    }
}
