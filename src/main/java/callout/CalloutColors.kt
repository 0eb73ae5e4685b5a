/*
 * Holds the four colors one callout needs: icon, background, border and text.
 */
package callout

import androidx.compose.ui.graphics.Color

internal data class DefaultCalloutColors(
    val iconColor: Color,
    val backgroundColor: Color,
    val borderColor: Color,
    val textColor: Color
)
