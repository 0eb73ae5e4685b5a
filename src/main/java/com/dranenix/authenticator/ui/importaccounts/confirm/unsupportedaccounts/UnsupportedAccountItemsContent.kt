package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts

import accounts.AccountListItem
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import t0.d_2

/**
 * Paddings arrive as plain floats in dp units, e.g. 16f becomes 16.dp.
 */
class UnsupportedAccountItemsContent(
    private val items: List<UnsupportedAccountUiItem>,
    private val horizontalPadding: Float,
    private val verticalPadding: Float
) {
    @Composable
    operator fun invoke(scope: d_2, index: Int) {
        val item = items[index]

        AccountListItem(
            issuer = item.issuer,
            accountName = item.accountName,
            modifier = scope.c().padding(
                horizontal = horizontalPadding.dp,
                vertical = verticalPadding.dp
            ),
            testTag = "unsupported_account_list_item_${item.id}"
        )
    }
}
