/*
 * Bundles interactive colours and maps several role names onto them, so most aliases resolve to
 * primaryDefault.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class LpaInteractiveColors(
    val primaryDefault: Color,
    val successDefault: Color,
    val infoDefault: Color,
    val disabled: Color,
) {
    val primary get() = primaryDefault
    val main get() = primaryDefault
    val foreground get() = primaryDefault
    val onMain get() = Color.White
    /**
     * A new Color on each read: the same hue at 12% alpha.
     */
    val light get() = primaryDefault.copy(alpha = 0.12f)
    val background get() = disabled
}
