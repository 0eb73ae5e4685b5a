/*
 * Requires five named styles; regular forwards to revealedCode and obscured to hiddenCode, so both
 * follow any override.
 */
package app.typography

import androidx.compose.ui.text.TextStyle

interface CustomTypography {
    val bottomBarCaption: TextStyle
    val clsTimer: TextStyle
    val hiddenCode: TextStyle
    val issuer: TextStyle
    val revealedCode: TextStyle
    val regular: TextStyle get() = revealedCode
    val obscured: TextStyle get() = hiddenCode
}
