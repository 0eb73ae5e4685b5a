/*
 * Builds the screen where the user picks which accounts to import, and the step that opens it.
 * navigateToSelectAccounts turns the accounts into entries, stores them in the args holder with
 * the session id and source, then navigates. SelectAccountsToImportContent lays out, top to
 * bottom, the top bar, an info callout, an optional unsupported-accounts alert, the scrolling
 * account list and a header that carries the confirm action. The list's scroll position drives the
 * header's elevation, and toggles and confirm go back to the caller through onSelect and
 * onConfirm.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import app.ui.alerts.UnsupportedAccountsAlert
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.ActionOnlyNavDirections
import app.backup4.BackupableAccount
import app.backup4.NotSupportedBackupableAccount
import buttons.BackButton
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import info.SelectAccountsCallout
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.ui2.Navigator
import screen.isLargeScreen
import app.search.SearchBar

/**
 * Wraps SectionHeader in a Surface whose elevation follows visible. The paddings grow on large
 * screens, matching the values used for the list rows.
 */
@Composable
fun SelectAccountsHeader(
    onAddAccounts: () -> Unit,
    selectedCount: Int,
    enabled: Boolean,
    modifier: Modifier,
    visible: Boolean,
) {

    val largeScreen = isLargeScreen()
    val horizontalPadding = if (largeScreen) 32.dp else 16.dp
    val verticalPadding = 16.dp
    // Raised while the account list is scrolled
    Surface(modifier = modifier, elevation = if (visible) 8.dp else 0.dp) {
        SectionHeader(
            horizontalPadding, verticalPadding, onAddAccounts, enabled, selectedCount
        )
    }
}

/**
 * Every user action goes out through the callbacks. The only local state kept here is the
 * scroll-driven flag for the header elevation.
 */
@Composable
fun SelectAccountsToImportContent(
    state: SelectAccountsToImportState,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onUnsupportedAccountsClick: () -> Unit = {},
    onSelect: (Int) -> Unit = {},
    onConfirm: () -> Unit = {}
) {

    Scaffold(
        topBar = { SelectAccountsTopBar(onBack) },
        modifier = modifier,
        content = { padding ->
            Column(modifier = Modifier.fillMaxSize().padding(padding)) {

                val listState = rememberLazyListState()
                // Becomes true once the list is scrolled off its top. The collector below writes
                // it, and the header reads it as its visible flag.
                var selected by remember { mutableStateOf(false) }
                val largeScreen = isLargeScreen()
                val horizontalPadding = if (largeScreen) 32.dp else 16.dp
                val verticalPadding = 16.dp
                val headerModifier = Modifier.fillMaxWidth()
                    .padding(horizontal = horizontalPadding, vertical = verticalPadding)

                // LastPass gets its own fixed text; every other option fills its title string into
                // the shared template.
                val text = when (val name = state.importOption) {
                    AuthenticatorImportOption.LASTPASS -> stringResource(R.string.import_from_lastpass_info_text)
                    else -> {
                        stringResource(
                            R.string.select_accounts_from_authenticator_info_text, stringResource(name.title)
                        )
                    }
                }
                SelectAccountsCallout(text, headerModifier, "select_accounts_from_authenticator_info")
                if (state.hasUnsupportedAccounts) {
                    UnsupportedAccountsAlert(
                        state.unsupportedAccounts,
                        Modifier.fillMaxWidth().padding(horizontal = horizontalPadding, vertical = 14.dp),
                        onUnsupportedAccountsClick
                    )
                    Divider()
                }

                // weight(1f) gives the list whatever height the callout, alert and header leave,
                // so the header stays in view below it.
                LazyColumn(modifier = Modifier.weight(1f), state = listState) {
                    val accounts = state.accounts
                    val itemRenderer = SelectableAccountItemRenderer(
                        accounts, horizontalPadding, verticalPadding, onSelect
                    )
                    // Keys come from the ids, so every id in the list must be unique, or Compose
                    // throws.
                    items(
                        count = accounts.size,
                        key = { index -> accounts[index].id },
                        itemContent = { index -> itemRenderer.render(this, index) }
                    )
                }

                // The confirm action stays disabled while no account is selected.
                val enabled = !state.noneSelected

                SelectAccountsHeader(
                    onConfirm, state.selectedAccountCount, enabled, Modifier.fillMaxWidth(), selected
                )

                // Tracks whether the list has been scrolled away from its top
                LaunchedEffect(listState) {
                    // Emits the first visible index together with its scroll offset: (0, 0) maps
                    // to false, while (0, 12) and (3, 0) both map to true. distinctUntilChanged
                    // stops each small scroll from writing the same value again, and the effect
                    // restarts only if listState changes.
                    snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
                        .map { (index, offset) -> index > 0 || offset > 0 }
                        .distinctUntilChanged()
                        .collect(SelectedStateCollector { selected = it })
                }
            }
        })
}

@Composable
fun SelectAccountsTopBar(onBack: () -> Unit) {
    // The back arrow calls onBack, and the status bar insets pad the bar so its content sits below
    // the system status bar.
    SearchBar(title = { Text(stringResource(R.string.select_accounts_to_import_title)) },
        navigationIcon = {
            BackButton(onClick = onBack, contentDescription = null, testTag = "navigate_back") {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        contentPadding = WindowInsets.statusBars.asPaddingValues())
}

/**
 * Converts the import results into screen args and opens the selection screen; either list may be
 * empty.
 */
fun navigateToSelectAccounts(
    navigator: Navigator,
    sessionId: String,
    selectAccountsArgsHolder: SelectAccountsToImportArgsHolder,
    source: AuthenticatorImportOption,
    accounts: List<BackupableAccount>,
    unsupportedAccounts: List<NotSupportedBackupableAccount>
) {
    // Each entry receives its position in accounts, so three accounts get 0, 1 and 2. These values
    // differ even when two accounts share the same issuer and user names.
    val accountsToImport = accounts.mapIndexed { index: Int, it: BackupableAccount ->
        SelectableAccountToImportEntry(index, it.issuerName, it.userName)
    }

    val notSupported = unsupportedAccounts.map {
        UnsupportedAccountToImportEntry(it.issuer, it.name)
    }

    // The args are stored before navigating so the holder already has them when the destination
    // opens. Both lists are handed over as ArrayList copies of the mapped results.
    selectAccountsArgsHolder.args = SelectAccountsToImportArgs(sessionId, source, ArrayList(accountsToImport), ArrayList(notSupported))
    navigator.navigateTo(ActionOnlyNavDirections(R.id.nav_dest_select_accounts_to_import))
}
