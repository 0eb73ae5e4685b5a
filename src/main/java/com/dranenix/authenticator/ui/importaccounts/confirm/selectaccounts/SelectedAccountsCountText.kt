/*
 * Shows the pluralized add-accounts label. The count is passed twice: once to pick the plural form
 * and once as the format argument, so a count of 3 selects the plural form and prints 3.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import com.dranenix.authenticator.R

@Composable
fun RowScope.SelectedAccountsCountText(selectedAccountsCount: Int) {
    val text = pluralStringResource(
        R.plurals.add_accounts_plural,
        selectedAccountsCount,
        selectedAccountsCount
    )
    Text(text)
}
