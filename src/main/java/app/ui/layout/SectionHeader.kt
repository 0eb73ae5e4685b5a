package app.ui.layout

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import ui.shapes.shapeCache

/**
 * Delegates to the material [Surface] with the app's default shape and colors.
 */
@Composable
fun SectionHeader(
	modifier: Modifier,
	shape: Shape = shapeCache.current.none,
	containerColor: Color = LocalAppColors.current.surface.primary,
	contentColor: Color = LocalAppColors.current.content.primary,
	trailing: BorderStroke? = null,
	alpha: Dp = 0.dp,
	content: @Composable () -> Unit,
) {
	// The null border and zero elevation defaults are passed through unchanged.
	Surface(modifier, shape, containerColor, contentColor, trailing, alpha, content)
}
