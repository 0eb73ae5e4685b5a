package com.dranenix.authenticator.ui.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Sort
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.ui.HeaderRow
import app.home.ui.PromotionAlertContent
import app.promotion.AccountListPromotionWrapper
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import app.icons.rememberIssuerState
import app.zalnetec.IssuerIcons
import com.dranenix.authenticator.R
import totp.OtpGenerator

/** The top bar: the title with search, refresh, sort and settings, or the search field. */
@Composable
internal fun HomeAppBar(
    uiState: HomeState,
    onSearchChange: (String) -> Unit,
    onSearchClear: () -> Unit,
    onSearchOpen: () -> Unit,
    onSearchClose: () -> Unit,
    onRefresh: () -> Unit,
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
        TopAppBar(
            title = { Text(stringResource(R.string.home_title)) },
            actions = {
                IconButton(onClick = onSearchOpen) { Icon(Icons.Filled.Search, stringResource(R.string.home_search)) }
                IconButton(onClick = onRefresh) { Icon(Icons.Filled.Refresh, stringResource(R.string.home_refresh)) }
                IconButton(onClick = onSort) { Icon(Icons.Filled.Sort, stringResource(R.string.home_sort)) }
                IconButton(onClick = onSettings) { Icon(Icons.Filled.Settings, stringResource(R.string.home_settings)) }
            },
        )
    }
}

/** The add-account button. */
@Composable
internal fun HomeFabs(fabOffset: Dp, fabSize: Dp, onClick: () -> Unit, fabIconSize: Dp) {
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier.padding(end = fabOffset, bottom = fabOffset).size(fabSize).testTag("add_account_fab"),
    ) {
        Icon(Icons.Filled.Add, stringResource(R.string.home_add_account), Modifier.size(fabIconSize))
    }
}

/** The list: folder headers (tap to open or close) and account rows with their live codes. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun HomeContent(
    uiState: HomeState,
    innerPadding: PaddingValues,
    otpGenerator: OtpGenerator,
    onItemClick: (Int) -> Unit,
    onItemLongPress: (Int) -> Unit,
    onFolderClick: (Int) -> Unit,
    onPromotionPositiveClick: () -> Unit = {},
    onPromotionNegativeClick: () -> Unit = {},
    onPromotionNeutralClick: () -> Unit = {},
) {
    Column(Modifier.fillMaxSize().padding(innerPadding)) {
        if (uiState.isLoading) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // The promotion the account list offers, as a banner above the accounts.
            (uiState.alertHeader as? AccountListPromotionWrapper.PromotionUiState.ShowPromotion)?.let { promotion ->
                item(key = "promotion") {
                    PromotionAlertContent(
                        padding = PaddingValues(bottom = 8.dp),
                        promotion = promotion.uiData,
                        onPositiveClick = onPromotionPositiveClick,
                        onNegativeClick = onPromotionNegativeClick,
                        onNeutralClick = onPromotionNeutralClick,
                    )
                }
            }
            items(uiState.homeListItems, key = { it.key }) { item ->
                when (item) {
                    is ListItem.Header -> HeaderRow.HeaderContent(
                        title = item.title,
                        isCollapsed = item.isCollapsed,
                        iconSize = 12f,
                        testTag = item.toStorageKey(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .combinedClickable(onClick = { onFolderClick(item.id) })
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    )

                    is ListItem.TotpAccount -> TotpRow(
                        item = item,
                        otpGenerator = otpGenerator,
                        codePlacement = uiState.nextCodePlacementStrategy,
                        onClick = { onItemClick(item.id) },
                        onLongClick = { onItemLongPress(item.id) },
                    )
                }
            }
        }
    }
}

/**
 * One account: issuer, the current code (dots while hidden), the seconds left and the account name.
 * Near the end of a period the next code, when generated, takes the account name's place or
 * stands above or below it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TotpRow(
    item: ListItem.TotpAccount,
    otpGenerator: OtpGenerator,
    codePlacement: CodePlacementStrategy,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val params = item.totpParams
    // Keyed on the parameters, so recompositions reuse the running flow.
    val codeFlow = remember(params) {
        otpGenerator.generateFlow(params.secret, params.digits, params.period, params.algorithm)
    }
    val initial = remember(params) { otpGenerator.generate(params.secret, params.digits, params.period, params.algorithm) }
    val data by codeFlow.collectAsState(initial)
    val tag = item.toStorageKey()
    Column(
        Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(16.dp)
            .testTag(tag)
    ) {
        // The issuer's icon from the icon server (its letter while loading or where there is none).
        IssuerIcons.renderZalneTec(item.issuer, rememberIssuerState(item.issuer), tag)
        Text(item.issuer, color = LocalAppColors.current.text.primary, style = LocalAppTypography.current.body.medium)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                if (item.isHidden) "•".repeat(data.passcode.length) else data.passcode,
                modifier = Modifier.weight(1f).testTag("${tag}_passcode"),
                color = LocalAppColors.current.text.primary,
                style = LocalAppTypography.current.title.medium,
            )
            Text(data.secondsRemaining.toString(), Modifier.testTag("${tag}_countdown"), color = LocalAppColors.current.text.secondary)
        }
        // The next code is not shown while the item is hidden.
        val nextCode = data.nextPasscode?.takeUnless { item.isHidden }
        if (nextCode != null && codePlacement == CodePlacementStrategy.ABOVE_ACCOUNT_NAME) NextCode(nextCode, tag)
        if (nextCode == null || codePlacement != CodePlacementStrategy.REPLACE_ACCOUNT_NAME) {
            Text(item.accountName, color = LocalAppColors.current.text.secondary, style = LocalAppTypography.current.body.regular)
        } else {
            NextCode(nextCode, tag)
        }
        if (nextCode != null && codePlacement == CodePlacementStrategy.BELOW_ACCOUNT_NAME) NextCode(nextCode, tag)
    }
}

@Composable
private fun NextCode(code: String, tag: String) {
    Text(
        stringResource(R.string.home_next_code, code),
        Modifier.testTag("${tag}_next_passcode"),
        color = LocalAppColors.current.text.primary,
        style = LocalAppTypography.current.body.regular,
    )
}
