package appbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.AppBarDefaults
import androidx.compose.runtime.Composable
import app.search.AppBarSlots
import app.search.asTopBarInsets

/** The app's top bar (app.search.TopAppBar) with its actions named [actionContent]. */
@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    navigationIcon: (@Composable () -> Unit)? = null,
    actionContent: @Composable RowScope.() -> Unit = AppBarSlots.NoOpContent,
    contentPadding: PaddingValues? = null,
    windowInsets: WindowInsets = contentPadding?.asTopBarInsets() ?: AppBarDefaults.topAppBarWindowInsets,
) = app.search.TopAppBar(title = title, navigationIcon = navigationIcon, actions = actionContent, windowInsets = windowInsets)
