/*
 * Shows the passcode reveal composable inside a themed, bordered card.
 */
package callaro

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import ui.shapes.ShapeCache

/**
 * Passcode reveal content inside a padded, bordered background.
 */
@Composable
internal fun PasscodeRevealContent(enabled: Boolean) {
    val theme = LocalAppColors.current
    val shapes = ShapeCache.current

    // Modifier order matters: the first 16.dp padding sits outside the background and border, and
    // the last 16.dp lies inside them, so the content is inset 32.dp from the caller's bounds.
    PasscodeWithRippleOnReveal(
        enabled,
        Modifier
            .padding(16.dp)
            .background(theme.surface.primary, shapes.medium)
            .border(1.dp, SolidColor(theme.border.info), shapes.medium)
            .padding(16.dp)
    )
}
