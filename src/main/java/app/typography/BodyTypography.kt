/*
 * Describes a group of body text styles: five styles every implementation must supply, plus ten
 * getters that each forward to one of them. An implementation that changes large therefore also
 * changes regular and title.
 */
package app.typography

import androidx.compose.ui.text.TextStyle

interface BodyTypography {
    val large: TextStyle
    val largeStrong: TextStyle
    val medium: TextStyle
    val mediumStrong: TextStyle
    val small: TextStyle
    val regular: TextStyle get() = large
    val title: TextStyle get() = large
    val bold: TextStyle get() = largeStrong
    val emphasized: TextStyle get() = largeStrong
    val strong: TextStyle get() = largeStrong
    val heading: TextStyle get() = largeStrong
    val body: TextStyle get() = medium
    val compact: TextStyle get() = medium
    val button: TextStyle get() = mediumStrong
    val caption: TextStyle get() = small
}
