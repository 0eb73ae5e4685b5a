package toolbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.search.TopAppBar
import app.search.asTopBarInsets

/** The app's top bar (app.search.TopAppBar) padded by [contentPadding]. */
@Composable
fun TopBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
) = TopAppBar(title = title, modifier = modifier, navigationIcon = navigationIcon, windowInsets = contentPadding.asTopBarInsets())
