package ui.dropdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A form's text field: shows the field's text and, under it, the message of its error.
 */
@Composable
fun InputField(
    value: FieldValue,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth(),
    label: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    testTag: String? = null,
) {
    Column(modifier = modifier) {
        OutlinedTextField(
            value = value.text,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().let { if (testTag != null) it.testTag(testTag) else it },
            label = label,
            trailingIcon = trailingIcon,
            isError = value.errorMessageResId != null,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
        )
        value.errorMessageResId?.let { Text(text = stringResource(it)) }
    }
}

/**
 * A read-only field showing the selected option; a tap opens the list of options under it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T> OptionsDropdown(
    options: List<T>,
    selected: T?,
    onSelected: (T) -> Unit,
    expanded: Boolean,
    onExpandedToggle: () -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth(),
    itemLabel: (T) -> String = { it.toString() },
    label: (@Composable () -> Unit)? = null,
    testTag: String? = null,
) {
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { onExpandedToggle() }, modifier = modifier) {
        OutlinedTextField(
            value = selected?.let(itemLabel) ?: "",
            onValueChange = {},
            readOnly = true,
            label = label,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier.fillMaxWidth().let { if (testTag != null) it.testTag(testTag) else it },
        )
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = onExpandedToggle) {
            options.forEach { option ->
                DropdownMenuItem(onClick = { onSelected(option) }) { Text(text = itemLabel(option)) }
            }
        }
    }
}
