/*
 * Calls C_2.a with an X3_2.a_5.b style built on the compact body typography and a
 * ScreenContentLambda2 over data, unless the changed bits let composer.e() run instead; afterwards
 * DataSectionRestart keeps data, modifier and changed on the scope from composer.W(), when there
 * is one.
 */
package app.ui.data

import E0.G2_2
import E0.X3_2

import L0.C_2
import L0.k_2

import X0.h_2

import app.alert.ScreenContentLambda2

import typography.AppTypography
import app.typography.CacheHolder

fun DataSection(
    data: G2_2,
    modifier: h_2.a_2,
    parentComposer: k_2,
    changed: Int,
) {
    var currentModifier = modifier
    val composer = parentComposer.v(1786190050)
    val dirty = (if ((changed and 6) == 0) (if (composer.n(data)) 4 else 2) or changed else changed) or 0x30
    // With changed 0, only the 2 case passes: 0x32 and 0x13 is 18, while 0x34 gives 16.
    if ((dirty and 0x13) == 18 && composer.A()) {
        composer.e()
    } else {
        // The modifier always falls back to its default value.
        currentModifier = h_2.a_2.s
        C_2.a(
            X3_2.a_5.b((composer.B(CacheHolder.localTypography) as AppTypography).body().compact()),
            T0.b_2.b(-12722782, ScreenContentLambda2(data), composer),
            composer,
            56
        )
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = DataSectionRestart(data, currentModifier, changed)
    }
}
