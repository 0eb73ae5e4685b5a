/*
 * Draws the list row for one index, passing the account's issuer, name and selected flag to
 * AccountToggle along with a test tag built from its id. A toggle calls onToggle with that id.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import app.ui.alerts.AccountToggle
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class SelectableAccountItemRenderer(
    private val accounts: List<SelectableAccountUiItem>,
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp,
    private val onToggle: (Int) -> Unit
) {

    @Composable
    fun render(scope: LazyItemScope, index: Int) {
        val item = accounts[index]
        val padding = with(scope) { Modifier.fillParentMaxWidth() }
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
        val listItemTag = "selectable_account_list_item_" + item.id

        // Keyed on onToggle and item, so a changed item or callback gets a fresh listener instead
        // of a stale one.
        val handler = remember(onToggle, item) {
            ToggleAccountSelectionListener(onToggle, item)
        }
        AccountToggle(item.issuer, item.accountName, item.isSelected, handler, padding, listItemTag)
    }
}
