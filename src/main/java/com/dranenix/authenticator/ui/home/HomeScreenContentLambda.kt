/*
 * Chooses the home screen's top area from the state: the search bar while the state says it is
 * showing, otherwise the top bar with import, settings and help actions. Both take the status bar
 * insets as content padding so they stay clear of it.
 */
package com.dranenix.authenticator.ui.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R
import app.search.SearchBar
import app.home.ui.HomeTopBar

@Composable
fun HomeScreenContentLambda(
    uiState: HomeState,
    onQueryChanged: (String) -> Unit,
    onAddAccount: () -> Unit,
    onScanQr: () -> Unit,
    onImport: () -> Unit,
    onSettings: () -> Unit,
    onHelp: () -> Unit
) {
    // Only isSearchBarShowing decides which bar appears; searchText is read only in the search
    // branch.
    if (uiState.isSearchBarShowing) {
        // The hint comes from the empty-search string resource, and the query, add and scan
        // callbacks are passed straight through.
        SearchBar(
            searchText = uiState.searchText,
            hint = stringResource(R.string.account_list_search_empty_hint),
            onQueryChanged = onQueryChanged,
            onAddAccount = onAddAccount,
            onScanQr = onScanQr,
            contentPadding = WindowInsets.statusBars.asPaddingValues()
        )
    } else {
        // The top bar receives no search text and no query callback.
        HomeTopBar(
            onImport = onImport,
            onSettings = onSettings,
            onHelp = onHelp,
            contentPadding = WindowInsets.statusBars.asPaddingValues()
        )
    }
}

/**
 * The search bar (app.search.SearchBar) under the names this bar gives its parts: [hint] shows
 * while the field is empty, [onAddAccount] closes the bar and [onScanQr] clears its text.
 */
@Composable
private fun SearchBar(
    searchText: String,
    hint: String,
    onQueryChanged: (String) -> Unit,
    onAddAccount: () -> Unit,
    onScanQr: () -> Unit,
    contentPadding: PaddingValues,
) = app.search.SearchBar(searchText, hint, onQueryChanged, onAddAccount, onScanQr, contentPadding)
