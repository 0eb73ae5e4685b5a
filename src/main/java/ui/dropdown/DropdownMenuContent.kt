package ui.dropdown

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.material.TextFieldColors
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import modifiers.withResourceName

/**
 * Items of a dropdown menu, each tagged with its index and passed to [onItemClick] when selected.
 *
 * @param items Items to display in the menu
 * @param selectedItem Currently selected item
 * @param menuTag Base test tag for generating resource tags
 * @param onItemClick Callback when an item is selected
 * @param itemLabelProvider Function to get display text for items
 * @param itemStyle Colors used for item text
 * @param enabled Whether item text is shown in its enabled color
 */
class DropdownMenuContent(
        private val items: ImmutableList<Any>,
        private val selectedItem: Any,
        private val menuTag: String,
        private val onItemClick: (Any) -> Unit,
        private val itemLabelProvider: (Any) -> String,
        private val itemStyle: TextFieldColors,
        private val enabled: Boolean,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Indices follow the order of items, so tags shift when items are reordered or removed.
        items.forEachIndexed { i, item ->
            key(item) {
                DropdownMenuItem(
                    onClick = { onItemClick(item) },
                    modifier = Modifier.withResourceName(menuTag, "dropdown_item_${i}")
                ) {
                    DropdownItemContent(
                        testItemTag(),
                        index = i,
                        itemLabel = itemLabelProvider,
                        item = item,
                        itemStyle = itemStyle,
                        enabled = enabled
                    ).invoke(this)
                }
            }
        }
    }

    /**
     * Items reuse the menu tag as their base, so menu and item tags share one prefix.
     */
    private fun testItemTag(): String = menuTag
}
