/*
 * Turns the unsupported accounts into lazy-list rows. UnsupportedAccountsLazyListContent registers
 * one item per account and passes each index to a shared UnsupportedAccountItemsContent, which
 * looks the account up and draws it as an AccountListItem. Paddings arrive as Dp, are held as
 * plain Float values and become dp again in each row.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts

import accounts.AccountListItem
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class UnsupportedAccountItemsContent(
    private val items: List<UnsupportedAccountUiItem>,
    private val horizontalPadding: Float,
    private val verticalPadding: Float
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index is in range because the row count comes from this same list's size.
        val item = items[index]

        AccountListItem(
            issuer = item.issuer,
            accountName = item.accountName,
            modifier = with(scope) { Modifier.fillParentMaxWidth() }.padding(
                horizontal = horizontalPadding.dp,
                vertical = verticalPadding.dp
            ),
            testTag = "unsupported_account_list_item_${item.id}"
        )
    }
}

/** One row per account of [state], keyed by the account's id; the rows take the screen's paddings. */
fun LazyListScope.UnsupportedAccountsLazyListContent(
    state: UnsupportedAccountsToImportState,
    horizontalPadding: Dp,
    verticalPadding: Dp,
) {
    val accounts = state.accounts
    val content = UnsupportedAccountItemsContent(accounts, horizontalPadding.value, verticalPadding.value)
    // Lazy-list keys must be unique, so two accounts sharing an id would fail here.
    items(accounts.size, key = { accounts[it].id }) { index -> content(this, index) }
}
