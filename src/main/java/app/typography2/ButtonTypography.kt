/*
 * Supplies default sans-serif button label styles for app.typography.ButtonTypography.
 */
package app.typography2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Each line height equals its font size, 16 and 14 sp, so labels get no extra leading. Large is
 * Bold and medium uses Medium weight.
 */
data class ButtonTypography(
    override val large: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        lineHeight = 16.sp,
    ),
    override val medium: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.sp,
        lineHeight = 14.sp,
    ),
) : app.typography.ButtonTypography
