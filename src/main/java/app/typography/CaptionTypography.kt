/*
 * Requires two caption styles; regular and custom forward to them.
 */
package app.typography

import androidx.compose.ui.text.TextStyle

interface CaptionTypography {
    val medium: TextStyle
    val mediumStrong: TextStyle
    val regular: TextStyle get() = medium
    val custom: TextStyle get() = mediumStrong
}
