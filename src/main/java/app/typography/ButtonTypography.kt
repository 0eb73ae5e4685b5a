package app.typography

import androidx.compose.ui.text.TextStyle as H_2

/**
 * Only two sizes; there is no small button style.
 */
interface ButtonTypography {
    val large: H_2
    val medium: H_2
    val bold: H_2 get() = large
    val small: H_2 get() = medium

    /** The style of a button's label. */
    fun textStyle(): H_2 = large
}
