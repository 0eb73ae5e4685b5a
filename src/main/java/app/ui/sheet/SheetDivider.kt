/*
 * Draws a fixed-size 24 by 4 dp bar filled with a theme color in the extra-large theme shape; the
 * sheet toolbar places it at its top edge.
 */
package app.ui.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import ui.shapes.shapeCache

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    shape: Shape = shapeCache.current.xlarge,
    color: Color = LocalAppColors.current.surface.secondary,
) {
    // The caller's modifier runs first and the fixed size follows it, so the background fills
    // exactly that small area in the given shape.
    Box(
        modifier = modifier
            .size(width = 24.dp, height = 4.dp)
            .background(color, shape),
    )
}
