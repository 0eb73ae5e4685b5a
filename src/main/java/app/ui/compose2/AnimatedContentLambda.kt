/*
 * Supplies the body of the bottom-gradient slot: each call reads AppColors through the composer,
 * takes the surface shadow color with 0.13, and hands a two-color list running from t_2.g to that
 * color into the modifier given to s0.h_2.a.
 */
package app.ui.compose2

import L0.k_2

import e1.p_2
import e1.t_2

import l0.F_2

import pc.q_2

import theme.AppColors
import theme.ColorLocals

/** Content of the bottom gradient: a transparent-to-shadow strip 8 units high. */
object AnimatedContentLambda : q_2<F_2, k_2, Int, Unit> {

    override fun k(scope: F_2, composer: k_2, changed: Int) {
        val modifier = androidx.compose.foundation.layout.f_2.b(androidx.compose.foundation.layout.f_2.a, 8f)
        val start = t_2.g
        val end = t_2.b(0.13f, (composer.B(ColorLocals.localColors) as AppColors).surface.shadow)
        s0.h_2.a(
            androidx.compose.foundation.a_2.a(modifier, p_2.a_2.a(listOf(t_2(start), t_2(end))), null, 6),
            composer,
            0
        )
    }
}
