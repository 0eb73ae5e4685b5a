package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.ActionOnlyNavDirections
import app.backup4.BackupableAccount
import app.backup4.NotSupportedBackupableAccount
import app.ui2.Navigator
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import app.search.SearchBar
import buttons.BackButton

/**
 * Order in the column is the info text, the optional unsupported-accounts alert, the list of
 * checkbox rows (all selected at the start), then the confirm button pinned below the list.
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
    Column(modifier = modifier) {
        SelectAccountsTopBar(onBack)
        // LastPass has its own text. Every other option inserts its title into a shared text.
        val text = when (val name = state.importOption) {
            AuthenticatorImportOption.LASTPASS -> stringResource(R.string.import_from_lastpass_info_text)
            else -> stringResource(R.string.select_accounts_from_authenticator_info_text, stringResource(name.title))
        }
        Text(text, Modifier.padding(16.dp).testTag("select_accounts_from_authenticator_info"))
        // The alert appears only when some accounts cannot be imported.
        if (state.hasUnsupportedAccounts) {
            Text(
                pluralStringResource(R.plurals.unsupported_accounts_alert_body, state.unsupportedAccountCount, state.unsupportedAccountCount),
                Modifier.fillMaxWidth().clickable(onClick = onUnsupportedAccountsClick)
                    .testTag("unsupported_accounts_alert_action").padding(16.dp)
            )
        }
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(state.accounts.size, key = { state.accounts[it].id }) { index ->
                val item = state.accounts[index]
                Row(
                    Modifier.fillMaxWidth().testTag("selectable_account_list_item_" + item.id)
                        .clickable { onSelect(item.id) }.padding(16.dp)
                ) {
                    Checkbox(checked = item.isSelected, onCheckedChange = { onSelect(item.id) })
                    Text(item.issuer + " " + item.accountName)
                }
            }
        }
        // Confirm is disabled while no account is selected.
        Button(
            onClick = onConfirm,
            enabled = !state.noneSelected,
            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("add_accounts_action")
        ) {
            Text(pluralStringResource(R.plurals.add_accounts_plural, state.selectedAccountCount, state.selectedAccountCount))
        }
    }
}

@Composable
fun SelectAccountsTopBar(onBack: () -> Unit) {
    SearchBar(title = { Text(stringResource(R.string.select_accounts_to_import_title)) },
        navigationIcon = {
            BackButton(onClick = onBack, contentDescription = null, testTag = "navigate_back") {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        contentPadding = WindowInsets.statusBars.asPaddingValues())
}

/**
 * The args go into the holder before navigating, so the destination finds them when it opens.
 */
fun navigateToSelectAccounts(
    navigator: Navigator,
    sessionId: String,
    selectAccountsArgsHolder: SelectAccountsToImportArgsHolder,
    source: AuthenticatorImportOption,
    accounts: List<BackupableAccount>,
    unsupportedAccounts: List<NotSupportedBackupableAccount>
) {
    // The id is the account's position in `accounts`, e.g. the third account gets 2. Ids map back
    // to that list's order.
    val accountsToImport = accounts.mapIndexed { index: Int, it: BackupableAccount ->
        SelectableAccountToImportEntry(index, it.issuerName, it.userName)
    }

    val notSupported = unsupportedAccounts.map {
        UnsupportedAccountToImportEntry(it.issuer, it.name)
    }

    selectAccountsArgsHolder.args = SelectAccountsToImportArgs(sessionId, source, ArrayList(accountsToImport), ArrayList(notSupported))
    navigator.navigateTo(ActionOnlyNavDirections(R.id.nav_dest_select_accounts_to_import))
}
