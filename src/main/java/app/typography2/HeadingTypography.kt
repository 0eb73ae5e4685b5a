/*
 * Supplies the default sans-serif heading scale for app.typography.HeadingTypography as a data
 * class whose styles can be replaced one at a time.
 */
package app.typography2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Font sizes fall 34, 28, 24 and 17 sp, while line heights are 40, 34, 34 and 22 sp, so medium
 * keeps large's line height. Weights alternate between Bold for xlarge and medium and Medium for
 * large and small.
 */
data class HeadingTypography(
    override val xlarge: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontSize = 34.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        lineHeight = 40.sp,
    ),
    override val large: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontSize = 28.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.sp,
        lineHeight = 34.sp,
    ),
    override val medium: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        lineHeight = 34.sp,
    ),
    override val small: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.sp,
        lineHeight = 22.sp,
    ),
) : app.typography.HeadingTypography
