/*
 * Supplies default caption styles for app.typography.CaptionTypography as an overridable data
 * class.
 */
package app.typography2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Both styles are 12 sp on a 16 sp line. They differ only in weight, Normal versus Medium.
 */
data class CaptionTypography(
    override val medium: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = 16.sp,
    ),
    override val mediumStrong: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.sp,
        lineHeight = 16.sp,
    ),
) : app.typography.CaptionTypography
