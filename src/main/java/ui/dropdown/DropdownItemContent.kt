package ui.dropdown

import androidx.compose.material.TextFieldColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import modifiers.withResourceName

/**
 * Text of a single dropdown menu item, tagged with the item's index.
 *
 * @param testTag Base test tag for generating resource tags
 * @param index Position of the item in the menu
 * @param itemLabel Function to get display text for the item
 * @param item The item object to display
 * @param itemStyle Colors providing the item's text color
 * @param enabled Whether the text is shown in its enabled color
 */
class DropdownItemContent(
        private val testTag: String,
        private val index: Int,
        private val itemLabel: (Any) -> String,
        private val item: Any,
        private val itemStyle: TextFieldColors,
        private val enabled: Boolean,
) {
    /**
     * The tag becomes dropdown_item_<index>_text under testTag, e.g. index 2 gives
     * dropdown_item_2_text.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // The text color is looked up in itemStyle by the enabled flag, so it changes with that
        // flag.
        Text(
                text = itemLabel(item),
                modifier = Modifier.withResourceName(testTag, "dropdown_item_${index}_text"),
                color = itemStyle.textColor(enabled).value,
        )
    }
}
