/*
 * Holds the screen-specific styles for app.typography.CustomTypography. Every default is built
 * once per instance when the constructor runs, including the FontFamily wrapped around
 * AppFonts.hiddenCodeFont().
 */
package app.typography2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts

/**
 * revealedCode, hiddenCode and clsTimer all use 36 sp text on a 36 sp line. Only hiddenCode swaps
 * in the AppFonts family and adds 4 sp letter spacing. bottomBarCaption is the smallest at 10 sp
 * Medium, and issuer uses Light weight at 16 sp on 24 sp lines.
 */
data class CustomTypography(
    override val revealedCode: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontSize = 36.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = 36.sp
    ),
    override val hiddenCode: TextStyle = TextStyle(
        fontFamily = FontFamily(AppFonts.hiddenCodeFont()),
        fontSize = 36.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 4.sp,
        lineHeight = 36.sp
    ),
    override val clsTimer: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontSize = 36.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = 36.sp
    ),
    override val bottomBarCaption: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    ),
    override val issuer: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontSize = 16.sp,
        fontWeight = FontWeight.Light,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    )
) : app.typography.CustomTypography
