/*
 * Holds two composable lambdas for the top of the backup-finished page: emptyContent composes
 * nothing, and scaffoldContent calls TopAppBar with emptyContent as its first argument and insets
 * from topBarInsets.
 */
package cloudsync.backup

import appbar.TopAppBar
import design.topBarInsets

object BackupFinishedComposables {
    val emptyContent = T0.a_2(-567354208, false, { composer: L0.k_2, changed: Int ->
        if ((changed and 3) == 2 && composer.A()) {
            composer.e()
        }
    })

    val scaffoldContent = T0.a_2(-123464873, false, { composer: L0.k_2, changed: Int ->
        if ((changed and 3) == 2 && composer.A()) {
            composer.e()
        } else {
            val insets = topBarInsets(s0.h0_2.a_2.c(composer).f, composer)
            TopAppBar(emptyContent, null, null, null, 0L, 0L, 0.0f, insets, composer, 6, 126)
        }
    })
}
