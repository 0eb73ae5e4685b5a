/*
 * Groups surface fill colours for base, inverted, brand and status roles, with alias getters that
 * resolve other role names to the same stored values.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class LpaSurfaceColors(
    val primary: Color,
    val secondary: Color,
    val inverted: Color,
    val brandPrimary: Color,
    val infoPrimary: Color,
    val infoSecondary: Color,
    val successPrimary: Color,
    val successSecondary: Color,
    val warningPrimary: Color,
    val warningSecondary: Color,
    val dangerPrimary: Color,
    val dangerSecondary: Color,
    val neutralPrimary: Color,
) {
    val inverse get() = inverted
    val base get() = primary
    val background get() = primary
    val sheet get() = primary
    val surface get() = primary
    /**
     * Always black, whatever palette is passed in.
     */
    val shadow get() = Color.Black
    val letterIcon get() = neutralPrimary
    val neutral get() = neutralPrimary
    val info get() = infoSecondary
    val success get() = successSecondary
    /**
     * The light and dark track variants read the same field, so checked tracks look identical in
     * both; unchecked tracks likewise share neutralPrimary.
     */
    val checkedTrackLight get() = infoSecondary
    val checkedTrackDark get() = infoSecondary
    val uncheckedTrackLight get() = neutralPrimary
    val uncheckedTrackDark get() = neutralPrimary
}
