package com.dranenix.authenticator.ui.pairing.options

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.search.LpaTopAppBar
import com.dranenix.authenticator.R

/**
 * Displays either the search bar or the title bar with action icons.
 */
@Composable
fun OptionsSearchContent(
    state: AddAccountState,
    onTextChange: (String) -> Unit,
    onClearClick: () -> Unit,
    onSearchClick: () -> Unit,
    onSearchClose: () -> Unit,
    onNavigationClick: () -> Unit,
) {
    // Both bars keep the status-bar inset of the top app bar, so switching between the search
    // bar and the title bar keeps content at the same offset below the status bar.
    if (state.isSearchBarShowing) {
        LpaTopAppBar(
            navigationIcon = {
                IconButton(onClick = onSearchClose) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.pairing_back)) }
            },
            title = {
                TextField(
                    value = state.searchText,
                    onValueChange = onTextChange,
                    modifier = Modifier.fillMaxWidth().testTag("search_text_field"),
                    placeholder = { Text(stringResource(R.string.pairing_search_sites)) },
                    singleLine = true,
                )
            },
            actions = {
                if (state.searchText.isNotEmpty()) {
                    IconButton(onClick = onClearClick) { Icon(Icons.Filled.Close, stringResource(R.string.pairing_clear_search)) }
                }
            },
        )
    } else {
        LpaTopAppBar(
            title = AddAccountComposables.titleContent,
            navigationIcon = {
                IconButton(onClick = onNavigationClick) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.pairing_back)) }
            },
            actions = {
                IconButton(onClick = onSearchClick, modifier = Modifier.testTag("search_icon_button"), content = AddAccountComposables.searchIconContent)
            },
        )
    }
}
