package app.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.colors.LocalAppColors

/**
 * The app's top app bar: a material3 TopAppBar in the app's surface and text colours.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LpaTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
) {
    val colors = LocalAppColors.current
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        windowInsets = windowInsets,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colors.surface.primary,
            titleContentColor = colors.text.primary,
            navigationIconContentColor = colors.icon.primary,
            actionIconContentColor = colors.icon.primary,
        ),
    )
}
