/*
 * Supplies monospace text styles and exposes them through app.typography.CodeTypography, with each
 * style overridable by constructor argument or copy.
 */
package app.typography2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Medium and mediumStrong are both 18 sp on 24 sp lines and differ only in Bold weight. Small
 * drops to 14 sp with a 16 sp line.
 */
data class CodeTypography(
    val medium: TextStyle= TextStyle(
        fontFamily = FontFamily.Monospace,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    ),
    val mediumStrong: TextStyle= TextStyle(
        fontFamily = FontFamily.Monospace,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    ),
    val small: TextStyle= TextStyle(
        fontFamily = FontFamily.Monospace,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    ),
) : app.typography.CodeTypography
