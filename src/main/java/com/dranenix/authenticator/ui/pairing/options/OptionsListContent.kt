/*
 * Builds the scrolling body of the add-account options screen. OptionsListContent picks paddings
 * from the screen size and computes content padding from the insets. It then hands everything to
 * OptionsListLazyColumn, which fills the LazyColumn according to state.isSearchBarShowing.
 * Selection and tap callbacks pass through unchanged to the row composables.
 */
package com.dranenix.authenticator.ui.pairing.options

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import windowsize.isLargeScreen

/**
 * Displays the list of options: suggested sites and pairing types.
 */
@Composable
fun OptionsListContent(
    state: AddAccountState,
    siteOptionsList: List<SuggestedSiteOption>,
    onSiteSelected: (SuggestedSiteOption) -> Unit,
    typeOptions: ImmutableList<PairingOption>,
    onTypeSelected: (PairingOption) -> Unit,
    onAddClick: () -> Unit,
    suggestedSiteOptions: ImmutableList<SuggestedSiteOption>,
    padding: PaddingValues,
) {
    val isTablet = isLargeScreen()

    // Tablet rows get 32dp at the sides and 20dp above and below; phone rows get 16dp for both.
    val horizontalPadding = if (isTablet) 32.dp else 16.dp
    val verticalPadding = if (isTablet) 20.dp else 16.dp

    // The caller's padding sits outside the list rather than inside its content padding, so rows
    // never scroll into it.
    val lazyModifier = Modifier
        .fillMaxSize()
        .padding(padding)

    // union keeps the larger inset on each side, and add then sums the 8dp. With a 48dp navigation
    // bar and a 300dp keyboard, the bottom is 300 + 8 = 308dp. This lets the last row scroll clear
    // of whichever is taller.
    val contentPadding = WindowInsets.navigationBars
        .union(WindowInsets.ime)
        .add(WindowInsets(top = 8.dp, bottom = 8.dp))
        .asPaddingValues()

    LazyColumn(
        modifier = lazyModifier,
        contentPadding = contentPadding,
        content = {
            OptionsListLazyColumn(
                state = state,
                siteOptionsList = siteOptionsList,
                optionsList = typeOptions,
                verticalSiteOptionsList = suggestedSiteOptions,
                horizontalPadding = horizontalPadding,
                verticalPadding = verticalPadding,
                onSiteSelected = onSiteSelected,
                onOptionSelected = onTypeSelected,
                columnsCount = isTablet,
                onAddClick = onAddClick,
            )
        },
    )
}

/**
 * Fills the LazyColumn: search results only, or both lists with a header and search field between
 * them. Items have no keys, so they are identified by their position.
 */
fun LazyListScope.OptionsListLazyColumn(
    state: AddAccountState,
    siteOptionsList: List<SuggestedSiteOption>,
    optionsList: List<PairingOption>,
    verticalSiteOptionsList: List<SuggestedSiteOption>,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    onSiteSelected: (SuggestedSiteOption) -> Unit,
    onOptionSelected: (PairingOption) -> Unit,
    columnsCount: Boolean,
    onAddClick: () -> Unit,
) {
    // In search mode only siteOptionsList is shown, with no type options, spacer or search field.
    if (state.isSearchBarShowing) {
        items(siteOptionsList) { SuggestedSiteItem(it, horizontalPadding, verticalPadding, onSiteSelected) }
    } else {
        // Otherwise the order is pairing types, a spacer, the read-only search field, then the
        // full suggested site list.
        items(optionsList) { TypeOptionItem(it, horizontalPadding, verticalPadding, onOptionSelected) }
        item(content = AddAccountComposables.spacerContent)
        // columnsCount carries the large-screen flag, which SearchFieldItem uses to fix its width
        // at 420dp.
        item { SearchFieldItem(columnsCount, onAddClick, horizontalPadding) }
        items(verticalSiteOptionsList) { SuggestedSiteItem(it, horizontalPadding, verticalPadding, onSiteSelected) }
    }
}
