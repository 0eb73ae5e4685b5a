package app.ui.dropdown

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.dropdown.FieldValue
import ui.dropdown.InputField

/** The form field (ui.dropdown.InputField) over a plain string, as the rename form calls it. */
@Composable
fun customTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: @Composable () -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    isSingleLine: Boolean,
) = InputField(FieldValue(text), onValueChange, modifier, label, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = isSingleLine)
