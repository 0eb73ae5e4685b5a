package app.reorder

import androidx.compose.runtime.Composable

/** The rows' theme surface (theme.showDarkThemeSurface) under the name the row wrappers call. */
@Composable
internal fun showDarkThemeSurface(content: @Composable () -> Unit) = theme.showDarkThemeSurface(content = content)
