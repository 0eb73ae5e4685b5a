/*
 * Lays out the theme sheet: ThemeSelectorScreen wraps the dialog content in a sheet-colored
 * surface, and ThemeOptionsList renders the options from the state as a lazy column of rows.
 */
package com.dranenix.authenticator.ui.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import kotlinx.collections.immutable.ImmutableList
import surface.AppSurface

@Composable
fun ThemeOptionsList(
    themeOptions: ImmutableList<AppTheme>,
    selectedOption: AppTheme,
    onOptionClick: (AppTheme) -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding
    ) {
        // Rows are built by index, and each receives the whole list plus its index to pick its own
        // option.
        items(themeOptions.size) { index ->
            ThemeOptionItemContent(themeOptions, selectedOption, index, onOptionClick)
        }
    }
}


@Composable
fun ThemeSelectorScreen(
    state: ThemeSelectorDialogState,
    modifier: Modifier,
    onThemeSelected: (AppTheme) -> Unit,
    onBackClick: () -> Unit
) {
    val padding = 12.dp

    // Only the top corners are rounded
    val shape = RoundedCornerShape(
        topStart = padding,
        topEnd = padding
    )

    val colors = LocalAppColors.current.background
    // statusBarsPadding keeps the sheet's rounded top clear of the status bar.
    AppSurface(
        modifier = modifier.statusBarsPadding(),
        shape = shape,
        color = colors.sheet
    ) {
        // With no ThemeSelectorDialog receiver here, this resolves to the internal three-argument
        // function, not the dialog extension.
        ThemeSelectorDialogContent(state, onThemeSelected, onBackClick)
    }
}
