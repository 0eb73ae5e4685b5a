/*
 * Lays out the confirm button of the account-selection screen: a padded, centered box holding a
 * full-width button whose label counts the selected accounts. SectionHeader is a second name that
 * forwards its arguments unchanged to the same layout.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.buttons.LpaButton

@Composable
fun SelectAccountsContainer(
    horizontalPadding: Dp,
    verticalPadding: Dp,
    onAddAccounts: () -> Unit,
    isEnable: Boolean,
    selectedAccountsCount: Int
) {
    // minimumInteractiveComponentSize comes before padding in the chain, so the minimum touch size
    // applies to the box including the caller's padding.
    Box(
        modifier = Modifier
            .minimumInteractiveComponentSize()
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        contentAlignment = Alignment.Center
    ) {
        // isEnable only decides whether clicks reach onAddAccounts; the label shows the count even
        // when the button is disabled or the count is zero.
        LpaButton(
            onClick = onAddAccounts,
            modifier = Modifier.fillMaxWidth(),
            enabled = isEnable,
            testTag = "add_accounts_action"
        ) {
            SelectedAccountsCountText(selectedAccountsCount)
        }
    }
}

/** The "Add N accounts" box under the name the select screen's header calls. */
@Composable
fun SectionHeader(horizontalPadding: Dp, verticalPadding: Dp, onAddAccounts: () -> Unit, isEnable: Boolean, selectedAccountsCount: Int) =
    SelectAccountsContainer(horizontalPadding, verticalPadding, onAddAccounts, isEnable, selectedAccountsCount)
