package app.theme.wrappers

import D0.p0_2
import D0.q0_2

import L0.C_2
import L0.Composer

import T0.a_2
import T0.b_2

import ui.content.ScreenContent

/**
 * Called with a Composer and a changed bitmask; any call that is not skipped passes colorScheme
 * and content on unchanged.
 */
class ThemedContent(
    val colorScheme: p0_2,
    val content: a_2
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skip when the composer reports that nothing changed.
        if ((changed and 3) == 2 && composer.skipping) {
            // Only a low two-bit value of 2 plus composer.skipping allows skipping.
            composer.skipToGroupEnd()
        } else {
            // Provide the value through the composition local and render the wrapped content.
            C_2.a(q0_2.a_5.b(colorScheme), b_2.b(159262198, ScreenContent(content, 1), composer), composer, 56)
        }
    }
}
