package app.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.AppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import app.theme.colors.LocalAppColors
import androidx.compose.material.TopAppBar as MaterialTopAppBar

// The source form of the first commit's top and search bars (their compiled form is
// SearchBarKt.2.kt): a Material top app bar in the app's surface and text colours.

/**
 * The app's top app bar: an optional navigation icon, the title and the actions, below
 * [windowInsets]. By default it has no navigation icon and no actions.
 */
@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = AppBarSlots.NoOpContent,
    containerColor: Color = LocalAppColors.current.surface.primary,
    contentColor: Color = LocalAppColors.current.text.primary,
    tonalElevation: Dp = AppBarDefaults.TopAppBarElevation,
    windowInsets: WindowInsets = AppBarDefaults.topAppBarWindowInsets,
) {
    MaterialTopAppBar(
        title = title,
        windowInsets = windowInsets,
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = containerColor,
        contentColor = contentColor,
        elevation = tonalElevation,
    )
}

/** The bar [content] is laid out in: the app bar's surface, colours and insets, nothing else. */
@Composable
fun SearchBarLayout(
    modifier: Modifier = Modifier,
    containerColor: Color = LocalAppColors.current.surface.primary,
    contentColor: Color = LocalAppColors.current.text.primary,
    tonalElevation: Dp = AppBarDefaults.TopAppBarElevation,
    windowInsets: WindowInsets = AppBarDefaults.topAppBarWindowInsets,
    content: @Composable RowScope.() -> Unit,
) {
    MaterialTopAppBar(
        windowInsets = windowInsets,
        modifier = modifier,
        backgroundColor = containerColor,
        contentColor = contentColor,
        elevation = tonalElevation,
        content = content,
    )
}

/**
 * The search bar: a button that closes it, the search field (focused when the bar opens, showing
 * [hintText] while empty) and, while there is text, a button that clears it.
 */
@Composable
fun SearchBar(
    searchText: String,
    hintText: String,
    onSearchTextChanged: (String) -> Unit,
    onDismissSearchBar: () -> Unit,
    onClearSearchText: () -> Unit,
    modifier: Modifier = Modifier,
    windowInsets: WindowInsets = AppBarDefaults.topAppBarWindowInsets,
) {
    SearchBarLayout(modifier = modifier, windowInsets = windowInsets) {
        TopAppBarContent2(searchText, onSearchTextChanged, onClearSearchText, onDismissSearchBar, hintText)
    }
}

/** A bar padded by [contentPadding] (the status bar's, as the callers give it) in place of insets. */
@Composable
internal fun PaddingValues.asTopBarInsets(): WindowInsets {
    val direction = LocalLayoutDirection.current
    return WindowInsets(
        left = calculateLeftPadding(direction),
        top = calculateTopPadding(),
        right = calculateRightPadding(direction),
        bottom = calculateBottomPadding(),
    )
}

/** The bar under the name of its title slot some screens give, [header]. */
@Composable
fun TopAppBar(
    header: @Composable () -> Unit,
    navigationIcon: (@Composable () -> Unit)? = null,
    windowInsets: WindowInsets = AppBarDefaults.topAppBarWindowInsets,
) = TopAppBar(title = header, navigationIcon = navigationIcon, windowInsets = windowInsets)

/** A plain top bar (title and navigation icon) padded by [contentPadding]. */
@Composable
fun SearchBar(
    title: @Composable () -> Unit,
    navigationIcon: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues,
) = TopAppBar(title = title, navigationIcon = navigationIcon, contentPadding = contentPadding)

/** The search bar padded by [contentPadding]; [onImeAction] closes it, as its dismiss button. */
@Composable
fun SearchBar(
    queryText: String,
    hintText: String,
    onTextChanged: (String) -> Unit,
    onImeAction: () -> Unit,
    onClear: () -> Unit,
    contentPadding: PaddingValues,
) = SearchBar(queryText, hintText, onTextChanged, onImeAction, onClear, windowInsets = contentPadding.asTopBarInsets())

/** The bar padded by [contentPadding] (the status bar's, as the callers give it). */
@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    navigationIcon: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues,
) = TopAppBar(title = title, navigationIcon = navigationIcon, windowInsets = contentPadding.asTopBarInsets())
