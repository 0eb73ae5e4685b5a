/*
 * Requires four heading sizes; regular, custom, caption and compact are getters forwarding to
 * medium, xlarge, small and small.
 */
package app.typography

import androidx.compose.ui.text.TextStyle

interface HeadingTypography {
    val large: TextStyle
    val medium: TextStyle
    val small: TextStyle
    val xlarge: TextStyle
    val regular: TextStyle get() = medium
    val custom: TextStyle get() = xlarge
    val caption: TextStyle get() = small
    val compact: TextStyle get() = small
}
