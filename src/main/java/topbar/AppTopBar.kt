package topbar

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import app.search.TopAppBar

/** The app's top bar (app.search.TopAppBar) under the name the watch setup gives it. */
@Composable
fun AppTopBar(windowInsets: WindowInsets, title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit) =
    TopAppBar(title = title, navigationIcon = navigationIcon, windowInsets = windowInsets)
