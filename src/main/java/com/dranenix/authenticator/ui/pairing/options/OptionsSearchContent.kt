/*
 * Draws the screen header, switching on state.isSearchBarShowing between an editable search bar
 * and a title bar with back and search actions. Both variants pad themselves by the status-bar
 * insets. Every user action is only forwarded through the given callbacks.
 */
package com.dranenix.authenticator.ui.pairing.options

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.search.SearchBar
import appbar.TopAppBar
import com.dranenix.authenticator.R

/**
 * Displays either the search bar or the title bar with action icons.
 */
@Composable
fun OptionsSearchContent(
    state: AddAccountState,
    onTextChange: (String) -> Unit,
    onImeAction: () -> Unit,
    onClearClick: () -> Unit,
    onSearchClick: () -> Unit,
    onNavigationClick: () -> Unit,
) {
    // The options list switches on this same flag, so a header and its matching list body change
    // together.
    if (state.isSearchBarShowing) {
        // queryText is read from state, so typed text only appears once the caller stores what
        // onTextChange reports.
        SearchBar(
            queryText = state.searchText,
            hintText = stringResource(R.string.component_txt_search),
            onTextChanged = onTextChange,
            onImeAction = onImeAction,
            onClear = onClearClick,
            contentPadding = WindowInsets.statusBars.asPaddingValues(),
        )
    } else {
        // The back icon calls onNavigationClick, and the search icon calls onSearchClick.
        TopAppBar(
            title = AddAccountComposables.titleContent,
            navigationIcon = {
                IconButton(onClick = onNavigationClick) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.pairing_back)) }
            },
            actionContent = { SearchIconButton(onClick = onSearchClick) },
            contentPadding = WindowInsets.statusBars.asPaddingValues(),
        )
    }
}

/** The title bar's search action. */
@Composable
fun SearchIconButton(onClick: () -> Unit) =
    IconButton(onClick = onClick, modifier = Modifier.testTag("search_icon_button"), content = AddAccountComposables.searchIconContent)
