package app.typography

import androidx.compose.ui.text.TextStyle

/**
 * Only two sizes; there is no small button style.
 */
interface ButtonTypography {
    val large: TextStyle
    val medium: TextStyle
    val bold: TextStyle get() = large
    val small: TextStyle get() = medium

    /** The style of a button's label. */
    fun textStyle(): TextStyle = large
}
