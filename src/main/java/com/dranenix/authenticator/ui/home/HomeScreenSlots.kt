package com.dranenix.authenticator.ui.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.home.ui.HomeTopBar
import com.dranenix.authenticator.R

/** The top bar: Home's (search, sort and settings), or the search field. */
@Composable
internal fun HomeAppBar(
    uiState: HomeState,
    onSearchChange: (String) -> Unit,
    onSearchClear: () -> Unit,
    onSearchOpen: () -> Unit,
    onSearchClose: () -> Unit,
    onSort: () -> Unit,
    onSettings: () -> Unit,
) {
    if (uiState.isSearchBarShowing) {
        TopAppBar(
            navigationIcon = {
                IconButton(onClick = onSearchClose) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.home_search_close)) }
            },
            title = {
                TextField(
                    value = uiState.searchText,
                    onValueChange = onSearchChange,
                    modifier = Modifier.fillMaxWidth().testTag("search_field"),
                    placeholder = { Text(stringResource(R.string.account_list_search_empty_hint)) },
                    singleLine = true,
                )
            },
            actions = {
                if (uiState.searchText.isNotEmpty()) {
                    IconButton(onClick = onSearchClear) { Icon(Icons.Filled.Close, stringResource(R.string.home_search_clear)) }
                }
            },
        )
    } else {
        HomeTopBar(onImport = onSearchOpen, onSettings = onSettings, onHelp = onSort, contentPadding = PaddingValues())
    }
}
