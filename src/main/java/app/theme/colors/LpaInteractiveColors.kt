package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * As a data class, two instances holding the same four colors compare equal.
 */
data class LpaInteractiveColors(
    val primaryDefault: Color,
    val successDefault: Color,
    val infoDefault: Color,
    val disabled: Color,
)
