package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.colors.LocalAppColors
import E0.E0_2

/**
 * Delegates to [E0_2.a] with the app's default color.
 */
@Composable
fun Indicator(
	modifier: Modifier = Modifier,
	color: Long = LocalAppColors.current.outline.secondary,
	progress: Float = 1f,
	strokeWidth: Float = 0f,
) {
	// The color default is read from LocalAppColors at the call site, so it follows the current
	// theme.
	E0_2.a(modifier, color, progress, strokeWidth)
}
