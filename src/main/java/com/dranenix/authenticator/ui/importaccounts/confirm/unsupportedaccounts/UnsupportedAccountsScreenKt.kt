package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R

@Composable
fun UnsupportedAccountsContent(
    state: UnsupportedAccountsToImportState,
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit = {}
) {
    Column(modifier = modifier.padding(WindowInsets.statusBars.asPaddingValues())) {
        TextButton(onClick = onNavigateBack, modifier = Modifier.testTag("navigate_back")) {
            Text(stringResource(R.string.accounts_to_be_imported))
        }
        UnsupportedAccountsTitle(modifier = Modifier.fillMaxWidth().padding(16.dp))
        // weight(1f) gives the list whatever height the title leaves, so only the list scrolls.
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(state.accounts.size) { index ->
                val item = state.accounts[index]
                Column(Modifier.fillMaxWidth().padding(16.dp).testTag("unsupported_account_list_item_${item.id}")) {
                    Text(item.issuer)
                    Text(item.accountName)
                }
            }
        }
    }
}

@Composable
fun UnsupportedAccountsTitle(modifier: Modifier) {
    Text(
        text = stringResource(R.string.unsupported_accounts_to_import),
        modifier = modifier.testTag("unsupported_accounts_title_text")
    )
}
