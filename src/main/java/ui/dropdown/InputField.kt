/*
 * Builds the app's outlined form fields and an options dropdown, all drawn with fieldColors and
 * the small shape of the app shapes. The FieldValue overload of InputField takes its error state
 * from the value itself, so the caller clears an error by replacing the FieldValue, as updateValue
 * does. The String overload takes the error as a flag and draws no message. OptionsDropdown keeps
 * no expanded state of its own: the caller holds it and flips it through onExpandedToggle. Test
 * tags go through withResourceName, and a null tag becomes an empty string for the error and
 * dropdown parts.
 */
package ui.dropdown

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import app.util.withResourceName
import kotlinx.collections.immutable.toImmutableList
import ui.shapes.LocalAppShapes

/** The form fields' colours: the app's text, border and error colours. */
@Composable
private fun fieldColors(): TextFieldColors = LocalAppColors.current.let {
    // The error cursor, border and label all take the text error colour, so an invalid field is
    // marked in one colour throughout.
    TextFieldDefaults.outlinedTextFieldColors(
        textColor = it.text.primary,
        disabledTextColor = it.text.disabled,
        cursorColor = it.text.interactive,
        errorCursorColor = it.text.error,
        focusedBorderColor = it.interactive.primary,
        unfocusedBorderColor = it.border.primary,
        errorBorderColor = it.text.error,
        focusedLabelColor = it.text.interactive,
        unfocusedLabelColor = it.text.secondary,
        errorLabelColor = it.text.error,
    )
}

/**
 * A form's text field: shows the field's text and, while the field holds an error, the error
 * icon (unless the field has a trailing icon of its own) and, under it, the error's message.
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
    // A field is in error exactly while it has a message id; FieldValue(text) from updateValue has
    // none, so typing clears the error.
    val isError = value.errorMessageResId != null
    val colors = fieldColors()
    // remember keeps one interaction source across recompositions; the same source goes to both
    // the text field and ErrorTextContent.
    val interactionSource = remember { MutableInteractionSource() }
    Column(modifier = modifier) {
        // The caller's modifier applies to the column holding field and message, while the field
        // itself always fills the column's width.
        OutlinedTextField(
            value = value.text,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().withResourceName(testTag, null),
            label = label,
            trailingIcon = trailingIcon ?: if (isError) ({ ErrorIconContent(testTag ?: "")() }) else null,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            interactionSource = interactionSource,
            shape = LocalAppShapes.current.small,
            colors = colors,
        )
        // The message animates in and out as the error appears or clears, growing or shrinking the
        // column beneath the field.
        AnimatedVisibility(visible = isError) {
            // ErrorTextContent returns a content lambda, applied here to the AnimatedVisibility
            // scope; it gets the same colours as the field.
            ErrorTextContent(value, testTag ?: "", colors, true, interactionSource)(this)
        }
    }
}

/**
 * A read-only field showing the selected option; a tap opens the list of options under it.
 */
@Suppress("UNCHECKED_CAST")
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
    // The value the box asks for in onExpandedChange is dropped; each request only calls the
    // caller's toggle, which flips its own state.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { onExpandedToggle() },
        modifier = modifier.withResourceName(testTag, null),
    ) {
        // With no selection the field shows no text.
        ExposedDropdownContent(
            tag = testTag ?: "",
            valueLabel = { if (it === NoSelection) "" else itemLabel(it as T) },
            value = selected ?: NoSelection,
            enabled = true,
            textStyle = LocalAppTypography.current.body.regular,
            label = label ?: {},
            trailingIcon = { BooleanContent(expanded)() },
            visualTransformation = VisualTransformation.None,
            maxLines = 1,
            shape = LocalAppShapes.current.small,
            textFieldColors = fieldColors(),
            expanded = expanded,
            onExpandedChange = onExpandedToggle,
            items = (options as List<Any>).toImmutableList(),
            onItemSelected = { onSelected(it as T) },
        )(this)
    }
}

/**
 * Marks a missing selection so ExposedDropdownContent always receives a value; valueLabel finds it
 * by identity before casting back to T.
 */
private object NoSelection

/**
 * The field as the create-folder dialog calls it: its text as a string and an error flag; the
 * caller draws the error's message.
 */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    tag: String?,
    isError: Boolean,
    label: (@Composable () -> Unit)?,
    modifier: Modifier,
) = OutlinedTextField(
    value, onValueChange, modifier.withResourceName(tag, null), label = label, isError = isError,
    keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine,
    shape = LocalAppShapes.current.small, colors = fieldColors(),
)
