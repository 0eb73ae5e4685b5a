/*
 * Holds text colours by role and derives alias getters; most aliases collapse onto interactive,
 * danger, tertiary or secondary, so changing one of those fields restyles every alias that reads
 * it.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class LpaTypographyColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val button: Color,
    val disabled: Color,
    val inverted: Color,
    val interactive: Color,
    val success: Color,
    val danger: Color,
) {
    val link get() = interactive
    val highlighted get() = interactive
    val highlight get() = interactive
    val active get() = interactive
    val info get() = interactive
    val accent get() = interactive
    /**
     * Unlike the other aliases, this builds a new Color on each read: interactive at 30% alpha.
     */
    val infoPrimary get() = interactive.copy(alpha = 0.3f)
    val critical get() = danger
    val error get() = danger
    // The text colours hold no amber: a warning icon takes the danger colour.
    val warning get() = danger
    val muted get() = tertiary
    val inactive get() = tertiary
    val neutral get() = secondary
    val tint get() = secondary
    val letterIcon get() = primary
}
