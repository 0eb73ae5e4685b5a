/*
 * Renders the authentication history screen as a scaffold with a top bar and a pull-to-refresh
 * list of history entries. AuthHistoryScreen reads isLoading and items from the state passed in
 * and sends pull gestures to onRefresh. Apart from the remembered pull-refresh state, it keeps no
 * state of its own. AuthHistoryItems draws one row per entry, picking a compact or detailed row
 * for each item, and puts a divider after it.
 */
package com.dranenix.authenticator.ui.auth_history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R
import app.theme.colors.LocalAppColors
import windowsize.isLargeScreen
import com.dranenix.authenticator.ui.toolbar.TopAppBar

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun AuthHistoryScreen(
    modifier: Modifier,
    onRefresh: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
    uiState: AuthHistoryState,
) {
    // Status-bar insets pad the top bar and navigation-bar insets pad the list, so content clears
    // the system bars at both edges. The scaffold's own padding keeps the list below the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    composableWithSecondaryColorText(text = stringResource(id = R.string.authentication_history_title_label))
                },
                navigationIcon = navigateBackButton { onNavigateBack() },
                contentPadding = WindowInsets.statusBars.asPaddingValues(),
            )
        },
        content = { padding ->

            val pullRefreshState = rememberPullRefreshState(refreshing = uiState.isLoading, onRefresh = onRefresh)

            Box(
                modifier = Modifier
                    .padding(padding)
                    .pullRefresh(pullRefreshState),
                contentAlignment = Alignment.TopStart
            ) {
                // The list and the indicator share one Box that carries the pullRefresh modifier,
                // so a downward drag over the list reaches onRefresh.
                AuthHistoryItems(
                    modifier = Modifier.fillMaxSize().testTag("auth_history_list"),
                    paddingValues = WindowInsets.navigationBars.asPaddingValues(),
                    items = uiState.items
                )
                // This is declared after the list so it draws on top of it. It shows while
                // uiState.isLoading is true, whatever started the load.
                PullRefreshIndicator(
                    refreshing = uiState.isLoading,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        })
}

@Composable
fun AuthHistoryItems(
    modifier: Modifier,
    paddingValues: PaddingValues,
    items: List<AuthHistoryListItemData>,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = paddingValues
    ) {
        // Tags come from list position, so the first entry is auth_history_item_0, and tags shift
        // when entries are inserted above.
        itemsIndexed(items = items) { index, item ->
            val testTag = "auth_history_item_$index"
            // Entries without ip, browser and location use the compact layout
            if (item.ip.isNullOrEmpty()
                && item.browser.isNullOrEmpty()
                && item.location.isNullOrEmpty()) {
                // An empty string counts the same as null here, so an entry with ip "" and no
                // browser or location still takes this branch.
                compactItem(item = item, tag = testTag)
            } else {
                detailedItem(item = item, tag = testTag)
            }
            // A divider follows every row, including the last one. On large screens it is inset 32
            // dp on each side; otherwise it is full width.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = if (isLargeScreen()) 32.dp else 0.dp),
                color = LocalAppColors.current.border.secondary
            )
        }
    }
}

/** The screen's title, in the secondary text colour. */
@Composable
private fun composableWithSecondaryColorText(text: String) {
    Text(text = text, color = LocalAppColors.current.text.secondary)
}
