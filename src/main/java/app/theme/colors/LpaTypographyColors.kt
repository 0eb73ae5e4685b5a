package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * componentN functions follow the nine fields in declaration order.
 */
data class LpaTypographyColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val button: Color,
    val disabled: Color,
    val inverted: Color,
    val interactive: Color,
    val success: Color,
    val danger: Color,
)
