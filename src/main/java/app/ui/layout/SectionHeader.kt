package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.colors.LocalAppColors
import E0.p3_2
import e1.Q_2
import n0.s_2
import ui.shapes.ShapeCache

/**
 * Delegates to [p3_2.a] with the app's default shape and colors.
 */
@Composable
fun SectionHeader(
	modifier: Modifier,
	shape: Q_2 = ShapeCache.current.none,
	containerColor: Long = LocalAppColors.current.surface.primary,
	contentColor: Long = LocalAppColors.current.content.primary,
	trailing: s_2? = null,
	alpha: Float = 0f,
	content: @Composable () -> Unit,
) {
	// Arguments are passed by position, so their order must match p3_2.a. The null trailing and 0f
	// alpha defaults are passed through unchanged.
	p3_2.a(modifier, shape, containerColor, contentColor, trailing, alpha, content)
}
