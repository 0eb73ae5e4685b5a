/*
 * Stores a fixed palette of neutral and hue shades, with role-named getters that each return one
 * stored shade unchanged.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class LpaShadeColors(
    val neutral0: Color,
    val neutral100: Color,
    val neutral300: Color,
    val neutral600: Color,
    val neutral700: Color,
    val neutral900: Color,
    val blue300: Color,
    val blue900: Color,
    val green700: Color,
    val purple800: Color,
) {
    val background get() = neutral0
    /**
     * primary and neutral both read neutral300, so they always match.
     */
    val primary get() = neutral300
    val neutral get() = neutral300
    val secondary get() = neutral100
    val main get() = neutral700
    val highlighted get() = blue300
    val info get() = blue300
    val success get() = green700
}
