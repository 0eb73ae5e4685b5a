package ui.dropdown

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.material.TextFieldColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import colors.LocalAppColors
import modifiers.withResourceName

/**
 * Content of an ExposedDropdownMenuBox: a read-only text field showing the selected value and a
 * dropdown menu listing the items.
 *
 * @param tag Base test tag for generating resource tags
 * @param valueLabel Function to get display text for a value
 * @param value Currently selected value
 * @param enabled Controls the text field's enabled state
 * @param expanded Controls dropdown visibility
 * @param onExpandedChange Called when the menu is dismissed
 * @param items Items shown in the menu
 * @param onItemSelected Called with the item that was selected
 */
class ExposedDropdownContent(
        private val tag: String,
        private val valueLabel: (Any) -> String,
        private val value: Any,
        private val enabled: Boolean,
        private val textStyle: TextStyle,
        private val label: @Composable () -> Unit,
        private val trailingIcon: @Composable () -> Unit,
        private val visualTransformation: VisualTransformation,
        private val maxLines: Int,
        private val shape: Shape,
        private val textFieldColors : TextFieldColors,
        private val expanded: Boolean,
        private val onExpandedChange: () -> Unit,
        private val items: ImmutableList<Any>,
        private val onItemSelected: (Any) -> Unit,
) {
    /**
     * The text field is composed first and acts as the anchor the menu opens under. It is
     * read-only and ignores typing, so the shown value changes only when the caller updates value.
     * onExpandedChange takes no argument and fires on dismiss, so the caller must collapse the
     * menu itself.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {

        // Anchor content - selected option text field
        OutlinedTextField(
                value = valueLabel(value),
                onValueChange = {}, // Noop
                modifier = Modifier.fillMaxWidth().withResourceName(tag, "selected_option_text"),
                enabled = enabled,
                readOnly = true,
                textStyle = textStyle,
                label = label,
                trailingIcon = trailingIcon,
                visualTransformation = visualTransformation,
                maxLines = maxLines,
                shape = shape,
                colors = textFieldColors,
        )

        // Menu content
        DropdownMenu(
                expanded = expanded,
                onDismissRequest = onExpandedChange,
                modifier =
                        with(scope) {
                                    // exposedDropdownSize exists only in
                                    // ExposedDropdownMenuBoxScope, hence with(scope). It matches
                                    // the menu width to the anchor. The background is applied
                                    // first with a rectangular shape, and the test tag is added
                                    // outside the scope block.
                                    Modifier.background(
                                                    LocalAppColors.current.background.primary,
                                                    RectangleShape
                                            )
                                            .exposedDropdownSize()
                                }
                                .withResourceName(tag, "dropdown_menu"),
        ) {
            // Items get the same colors and enabled flag as the field, so their text color matches
            // it.
            DropdownMenuContent(
                items = items,
                selectedItem = value,
                menuTag = tag,
                onItemClick = onItemSelected,
                itemLabelProvider = valueLabel,
                itemStyle = textFieldColors,
                enabled = enabled
            ).invoke(this)
        }
    }
}
