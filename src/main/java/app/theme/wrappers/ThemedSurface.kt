/*
 * A composable function object that, unless the composer skips it, passes its colour scheme and
 * content unchanged into a ThemedContent and hands that on through h_2.c.
 */
package app.theme.wrappers

import B4.h_2

import D0.p0_2

import L0.Composer

import T0.a_2
import T0.b_2

class ThemedSurface(
    val colorScheme: p0_2,
    val content: a_2
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the composer reports that nothing changed.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            h_2.c(null, null, null, b_2.b(2125930806, ThemedContent(colorScheme, content), composer), composer, 3072)
        }
    }
}
