package app.ui.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.theme.colors.LocalAppColors
import ui.shapes.shapeCache

/**
 * Thin wrapper around the material Scaffold using the app's theme defaults.
 */
@Composable
fun SurfaceScaffold(
	modifier: Modifier = Modifier,
	state: ScaffoldState = rememberScaffoldState(),
	topBar: @Composable () -> Unit = {},
	bottomBar: @Composable () -> Unit = {},
	snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
	floatingActionButton: @Composable () -> Unit = {},
	fabPosition: FabPosition = FabPosition.End,
	enabled: Boolean = true,
	shape: Shape = shapeCache.current.none,
	elevation: Dp = DrawerDefaults.Elevation,
	colorA: Color = LocalAppColors.current.surface.primary,
	colorB: Color = LocalAppColors.current.content.primary,
	colorC: Color = LocalAppColors.current.surface.inverse.copy(alpha = 0.32f),
	colorD: Color = LocalAppColors.current.background.primary,
	colorE: Color = LocalAppColors.current.content.primary,
	content: @Composable (PaddingValues) -> Unit,
) {
	// The drawer parameters take the shape, elevation and first three colours; the scaffold's
	// background and content colours are the last two. Every default is read from the theme at
	// the call site.
	Scaffold(
		modifier = modifier,
		scaffoldState = state,
		topBar = topBar,
		bottomBar = bottomBar,
		snackbarHost = snackbarHost,
		floatingActionButton = floatingActionButton,
		floatingActionButtonPosition = fabPosition,
		drawerGesturesEnabled = enabled,
		drawerShape = shape,
		drawerElevation = elevation,
		drawerBackgroundColor = colorA,
		drawerContentColor = colorB,
		drawerScrimColor = colorC,
		backgroundColor = colorD,
		contentColor = colorE,
		content = content,
	)
}
