/*
 * Lays out the unsupported-accounts screen. A scaffold holds a top bar with a back button, and
 * below it a column with a heading and a scrolling list of accounts. The heading and the list rows
 * use the same paddings, so their text lines up. The top bar takes the status-bar insets as
 * padding. The list takes the navigation-bar insets as content padding, so its last row can scroll
 * clear of the navigation bar.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import appbar.TopAppBar
import buttons.Button
import colors.LocalColors
import com.dranenix.authenticator.R
import device.isLandscape
import app.ui.layout.SurfaceScaffold
import typography.LocalTypography

/**
 * Screen body for a given state; onNavigateBack defaults to doing nothing, so callers that need no
 * back action can omit it.
 */
@Composable
fun UnsupportedAccountsContent(
    state: UnsupportedAccountsToImportState,
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit = {}
) {
    SurfaceScaffold(
        modifier = modifier,
        topBar = {
            UnsupportedAccountsTopBar(onNavigateBack)
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val isLandscape = isLandscape()
            // In landscape the sides get 32dp and in portrait 16dp. The vertical padding is 16dp
            // either way, and both values go to the heading and to every row.
            val horizontalPadding = if (isLandscape) 32.dp else 16.dp
            val verticalPadding = 16.dp
            UnsupportedAccountsTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = horizontalPadding,
                        top = verticalPadding,
                        end = horizontalPadding,
                        bottom = verticalPadding
                    )
            )

            // weight(1f) gives the list the height left over under the heading, so the list
            // scrolls inside that space.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = WindowInsets.navigationBars.asPaddingValues()
            ) {
                UnsupportedAccountsLazyListContent(
                    state,
                    horizontalPadding,
                    verticalPadding
                )
            }
        }
    }
}

/**
 * Top bar whose navigation slot is a button that calls onNavigateBack. The button passes a null
 * description because its icon content carries its own.
 */
@Composable
fun UnsupportedAccountsTopBar(onNavigateBack: () -> Unit) {
    TopAppBar(
        title = UnsupportedAccountsComposables.titleLambda,
        navigationIcon = {
            Button(
                onClick = onNavigateBack,
                contentDescription = null,
                testTag = "navigate_back",
                content = UnsupportedAccountsComposables.navigationIconLambda
            )
        },
        contentPadding = WindowInsets.statusBars.asPaddingValues()
    )
}

/**
 * Screen heading; the test tag lets UI tests find it.
 */
@Composable
fun UnsupportedAccountsTitle(modifier: Modifier) {
    Text(
        text = stringResource(R.string.unsupported_accounts_to_import),
        modifier = modifier.testTag("unsupported_accounts_title_text"),
        color = LocalColors.current.text.primary,
        style = LocalTypography.current.heading.medium
    )
}
