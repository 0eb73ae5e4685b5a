package app.ui.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.colors.LocalAppColors
import E0.D2_2
import E0.H0_2
import E0.T2
import E0.r2
import e1.Q_2
import e1.t_2
import ui.shapes.ShapeCache

/**
 * Thin wrapper around [r2.a] using the app's theme defaults.
 */
@Composable
fun SurfaceScaffold(
	modifier: Modifier = Modifier,
	state: D2_2 = r2.d(),
	topBar: @Composable () -> Unit = ComposableSingletons.lambda1,
	bottomBar: @Composable () -> Unit = ComposableSingletons.lambda2,
	snackbarHost: @Composable (T2) -> Unit = ComposableSingletons.lambda4,
	floatingActionButton: @Composable () -> Unit = ComposableSingletons.lambda5,
	fabPosition: Int = 2,
	enabled: Boolean = true,
	shape: Q_2 = ShapeCache.current.none,
	elevation: Float = H0_2.a,
	colorA: Long = LocalAppColors.current.surface.primary,
	colorB: Long = LocalAppColors.current.content.primary,
	colorC: Long = t_2.b(0.32f, LocalAppColors.current.surface.inverse),
	colorD: Long = LocalAppColors.current.background.primary,
	colorE: Long = LocalAppColors.current.content.primary,
	content: @Composable (PaddingValues) -> Unit,
) {
	// Arguments are passed by position, so their order must match r2.a's parameters. The five Long
	// colors share one type, so a swap would still compile. Every default is read from the theme
	// at the call site.
	r2.a(
		modifier, state, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, enabled, shape, elevation, colorA, colorB,
		colorC, colorD, colorE, content,
	)
}
