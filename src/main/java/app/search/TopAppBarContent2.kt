package app.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.ui.buttons.OutlinedButton
import app.typography.LocalAppTypography

/**
 * Content of the search bar row: dismiss button, text field, and a clear button that appears only
 * while text is present. (The source form of TopAppBarContent2.2.kt.)
 */
@Composable
fun RowScope.TopAppBarContent2(
    searchText: String,
    onSearchTextChanged: (String) -> Unit,
    onClearSearchText: () -> Unit,
    onDismissSearchBar: () -> Unit,
    hintText: String,
) {
    // The focus requester is remembered so the same instance survives recomposition. A new one
    // each pass would leave the effect holding a requester no longer attached to the field.
    val focusRequester = remember { FocusRequester() }
    // Row of height 68 holding the dismiss button, the text field and the clear button
    Row(Modifier.fillMaxWidth().height(68.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedButton(onClick = onDismissSearchBar, text = "dismiss_search", content = AppBarSlots.NavigationIcon)
        // The theme input style with its color and font weight replaced; the cursor brush uses
        // the same color.
        val color = LocalAppColors.current.text.primary
        BasicTextField(
            value = searchText,
            onValueChange = onSearchTextChanged,
            modifier = Modifier.weight(1f).focusRequester(focusRequester).testTag("search_input_field"),
            textStyle = LocalAppTypography.current.body.large.copy(color = color, fontWeight = FontWeight.Normal),
            singleLine = true,
            cursorBrush = SolidColor(color),
            decorationBox = { field ->
                // The hint shows, in one line, only while the field is empty.
                Box {
                    if (searchText.isEmpty()) {
                        Text(hintText, maxLines = 1, color = LocalAppColors.current.text.secondary)
                    }
                    field()
                }
            },
        )
        // The clear button shows only while there is text.
        if (searchText.isNotEmpty()) {
            Spacer(Modifier.width(4.dp))
            OutlinedButton(onClick = onClearSearchText, text = "clear_search", content = AppBarSlots.ClearIconButton)
        }
    }
    // Request focus for the text field once
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
}
