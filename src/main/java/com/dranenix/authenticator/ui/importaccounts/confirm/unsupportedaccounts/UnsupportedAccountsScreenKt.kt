package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import appbar.TopAppBar
import app.ui.layout.SurfaceScaffold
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
            UnsupportedAccountsTitle(modifier = Modifier.fillMaxWidth().padding(16.dp))
            // weight(1f) gives the list whatever height the title leaves, so only the list scrolls
            // and the title stays in place.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = WindowInsets.navigationBars.asPaddingValues()
            ) {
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
}

@Composable
fun UnsupportedAccountsTopBar(onNavigateBack: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.accounts_to_be_imported)) },
        navigationIcon = {
            IconButton(onClick = onNavigateBack, modifier = Modifier.testTag("navigate_back")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        contentPadding = WindowInsets.statusBars.asPaddingValues()
    )
}

@Composable
fun UnsupportedAccountsTitle(modifier: Modifier) {
    Text(
        text = stringResource(R.string.unsupported_accounts_to_import),
        modifier = modifier.testTag("unsupported_accounts_title_text")
    )
}
