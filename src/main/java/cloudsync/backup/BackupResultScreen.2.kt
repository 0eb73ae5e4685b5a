/*
 * Composes the backup result page: a SurfaceScaffold topped by
 * BackupResultComposables.scaffoldContent, with an AnimatedSheet that holds
 * BackupResultContent(success) and is sized using the scaffold's padding. The bits in changed and
 * defaults set each argument's dirty bits and decide whether the body runs. Afterwards a lambda
 * that calls this function again is stored on the scope returned by W().
 */
package cloudsync.backup

import app.ui.layout.SurfaceScaffold
import sheet.AnimatedSheet
import util.mergeDescendantsOf

fun ShowBackupResult(success: Boolean, modifier: X0.h_2?, composer: L0.k_2, changed: Int, defaults: Int) {
    val restartComposer = composer.v(590924184)
    // Work out which arguments changed since the last composition
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.c(success)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var resolvedModifier: X0.h_2?
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
        resolvedModifier = modifier
    } else if ((changed and 0x30) == 0) {
        resolvedModifier = modifier
        dirty = dirty or (if (restartComposer.I(modifier)) 32 else 16)
    } else {
        resolvedModifier = modifier
    }
    // The body is skipped only when dirty holds 2 (not 4) for success and 16 (not 32) for
    // modifier, with bit 1 clear. For example, 2 | 16 = 18 matches, while 4 | 16 masks to 16 and
    // runs the body.
    if ((dirty and 0x13) == 18 && restartComposer.A()) {
        restartComposer.e()
    } else {
        if (modifierDefault != 0) {
            resolvedModifier = X0.h_2.a_2.s
        }
        SurfaceScaffold(resolvedModifier.mergeDescendantsOf(), null, BackupResultComposables.scaffoldContent, null, null,
            null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
            T0.b_2.b(-1350487227, { padding: s0.O_2, innerComposer: L0.k_2, innerChanged: Int ->
                val innerDirty = if ((innerChanged and 6) == 0) {
                    innerChanged or (if (innerComposer.I(padding)) 4 else 2)
                } else {
                    innerChanged
                }
                if ((innerDirty and 0x13) == 18 && innerComposer.A()) {
                    innerComposer.e()
                } else {
                    AnimatedSheet(androidx.compose.foundation.layout.e_2.d(androidx.compose.foundation.layout.f_2.c, padding),
                        null, null, null, false, false,
                        T0.b_2.b(-120236253, BackupResultContent(success), innerComposer), innerComposer, 1572864, 62)
                }
            }, restartComposer), restartComposer, 384, 12582912, 131066)
    }
    val scope = restartComposer.W()
    if (scope != null) {
        // Re-runs this function when the scope is invalidated
        scope.d = { recomposer: L0.k_2, _: Int ->
            ShowBackupResult(success, resolvedModifier, recomposer, changed or 1, defaults)
        }
    }
}
