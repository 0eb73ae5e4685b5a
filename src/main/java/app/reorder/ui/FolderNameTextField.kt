/*
 * Provides a single-line text field for editing a name. Its text lives in a MutableState that the
 * caller owns, so the caller can read, prefill or reset it. The caller also supplies the
 * FocusRequester, which lets it pull focus into the field, for example through FocusRequestEffect.
 */
package app.reorder.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.colors.LocalAppColors
import app.theme.typography.LocalAppTypography
import app.util.withResourceName

/**
 * This is a RowScope extension because weight(1f) must claim the row's remaining width. The cursor
 * takes the given color, while the text always uses the theme's primary foreground colour.
 */
@Composable
fun RowScope.FolderNameTextField(
    focusRequester: FocusRequester,
    testTag: String,
    color: Color,
    nameState: MutableState<TextFieldValue>,
    onDone: () -> Unit
) {
    val typography = LocalAppTypography.current
    // Every edit is written straight back into nameState, with no trimming or length limit. The
    // keyboard shows a Done key, and pressing it only calls onDone. Saving the name and clearing
    // focus are left to the caller. testTag and the fixed suffix go to withResourceName to name
    // the field.
    BasicTextField(
        value = nameState.value,
        onValueChange = { nameState.value = it },
        textStyle = typography.body.regular.copy(
            color = LocalAppColors.current.foreground.primary
        ),
        singleLine = true,
        cursorBrush = SolidColor(color),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            onDone()
        }),
        modifier = Modifier.weight(1f).focusRequester(focusRequester).withResourceName(
            baseName = testTag,
            suffix = "name_edit_text_field"
        )
    )
}
