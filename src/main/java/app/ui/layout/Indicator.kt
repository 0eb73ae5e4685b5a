package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.Divider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors

/**
 * Delegates to the material [Divider] with the app's default color.
 */
@Composable
fun Indicator(
	modifier: Modifier = Modifier,
	color: Color = LocalAppColors.current.border.secondary,
	thickness: Dp = 1.dp,
) {
	// The color default is read from LocalAppColors at the call site, so it follows the current
	// theme.
	Divider(modifier, color, thickness)
}
