package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

/**
 * Ignores the Boolean it receives and always toggles the item by its id.
 */
internal class ToggleAccountSelectionListener(
    private val onToggle: (Int) -> Unit,
    private val selectable: SelectableAccountUiItem
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        onToggle(selectable.id)
    }
}
