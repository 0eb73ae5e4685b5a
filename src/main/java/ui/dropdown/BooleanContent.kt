package ui.dropdown

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable

/**
 * Trailing icon of the exposed dropdown.
 *
 * @param showIcon Whether the dropdown is expanded
 */
class BooleanContent(private val showIcon: Boolean) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // The arrow direction follows showIcon only; this composable takes no click handler of its
        // own.
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = showIcon)
    }
}
