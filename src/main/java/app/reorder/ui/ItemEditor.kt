/*
 * Renders one row of a reorderable list, choosing between a read-only label and interactive
 * controls from the type of the row's state. ItemEditor is the entry point: it paints the
 * background, applies padding that depends on screen size, and sends Immutable rows to TextItem
 * and Mutable rows to ItemRow. ItemRow then switches between ActionRow, which has move and edit
 * buttons, and EditableRow, which holds a focused single-line text field with Delete and Done
 * buttons. Every user action leaves as a callback, and the only local state is the text being
 * edited, which is handed back through the done callback.
 */
package app.reorder.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import app.ui.buttons.OutlinedButton
import app.util.withResourceName
import windowsize.isLargeScreen

/**
 * Puts content in a top-start aligned Box and provides the app's regular body style, recolored to
 * the primary text color, so any Text inside inherits it without setting a style itself.
 */
@Composable
fun Surface(content: @Composable () -> Unit, modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        ProvideTextStyle(
            value = LocalAppTypography.current.body.regular.copy(color = LocalAppColors.current.text.primary),
            content = content
        )
    }
}

/**
 * Shows an Immutable row's label with no action buttons; as a RowScope extension it can apply
 * weight so the label fills the row.
 */
@Composable
fun RowScope.TextItem(item: ListRowState.Immutable, testTag: String?) {
    // Content takes the remaining row width
    Surface(content = { FolderTitleLabelOne(testTag.orEmpty(), item) }, modifier = Modifier.weight(1f))
}

/**
 * Keeps the text being edited in local state and reports it only when Done fires, either from the
 * keyboard's Done key or the Done button, since both go through the same onDone lambda.
 */
@Composable
fun RowScope.EditableRow(initialText: String, testTag: String?, onDeleteClick: () -> Unit, onDoneClick: (String) -> Unit) {
    // Cursor starts at the end of the initial text
    var nameState by remember {
        // Remembered without keys, so later changes to initialText are ignored while this
        // composable stays composed; fresh state is built only when EditableRow enters composition
        // again.
        mutableStateOf(TextFieldValue(initialText, TextRange(initialText.length, initialText.length)))
    }
    val focusRequester = remember { FocusRequester() }
    // Remembered once, but nameState is a delegated state read at call time, so it submits the
    // latest typed text rather than the text from the first composition.
    val onDone: () -> Unit = remember { { onDoneClick(nameState.text) } }

    val accentColor = LocalAppColors.current.text.link
    // Selection handles and highlight use the accent color
    val selectionColors = remember(accentColor) {
        // Rebuilt only when the accent color changes; the selection highlight uses the accent
        // color at 0.4 alpha.
        TextSelectionColors(handleColor = accentColor, backgroundColor = accentColor.copy(alpha = 0.4f))
    }
    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        // The weight gives the field the width left over after the button group, and singleLine
        // with ImeAction.Done shows a Done key that calls onDone.
        BasicTextField(
            value = nameState,
            onValueChange = { nameState = it },
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .withResourceName(testTag, "name_field"),
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            cursorBrush = SolidColor(accentColor)
        )
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Delete forwards straight to the caller without reading the typed text; each test tag
        // gets a suffix only when testTag is non-null, otherwise the button gets null.
        OutlinedButton(
            onClick = onDeleteClick,
            modifier = Modifier.size(16.dp),
            interactionSource = remember { MutableInteractionSource() },
            testTag = testTag?.let { "${it}_delete_action" }
        ) {
            Text(text = "Delete")
        }
        OutlinedButton(
            onClick = onDone,
            modifier = Modifier.size(16.dp),
            interactionSource = remember { MutableInteractionSource() },
            testTag = testTag?.let { "${it}_done_action" }
        ) {
            Text(text = "Done")
        }
    }

    // Focus the text field as soon as edit mode opens
    LaunchedEffect(Unit) {
        // Runs once each time EditableRow enters composition; because effects run after
        // composition, the focusRequester modifier is already attached when requestFocus is
        // called.
        focusRequester.requestFocus()
    }
}


@Composable
fun RowScope.ItemRow(
    item: ListRowState.Mutable,
    testTag: String?,
    onMoveUpClick: () -> Unit,
    onMoveDownClick: () -> Unit,
    onEditClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onDoneClick: (String) -> Unit
) {
    // The two branches are different composables, so toggling isInEditMode removes one from
    // composition; EditableRow's remembered text and focus requester are discarded and rebuilt for
    // every edit session.
    if (item.isInEditMode) {
        EditableRow(
            initialText = item.initialEditText,
            testTag = testTag,
            onDeleteClick = onRemoveClick,
            onDoneClick = onDoneClick
        )
    } else {
        // In view mode onRemoveClick and onDoneClick are not passed on, so removing and saving are
        // reachable only from edit mode.
        ActionRow(
            testTag = testTag,
            canMoveUp = item.canMoveUp,
            canMoveDown = item.canMoveDown,
            onMoveUpClick = onMoveUpClick,
            onMoveDownClick = onMoveDownClick,
            onEditClick = onEditClick,
            content = {
                FolderTitleLabelTwo(testTag.orEmpty(), item)
            }
        )
    }
}

@Composable
fun RowScope.ActionRow(
    content: @Composable () -> Unit,
    canMoveUp: Boolean,
    canMoveDown: Boolean,
    testTag: String?,
    onMoveUpClick: () -> Unit,
    onMoveDownClick: () -> Unit,
    onEditClick: () -> Unit
) {
    // The label takes weight(1f), leaving the button group at its natural width at the end of the
    // row.
    Surface(content = content, modifier = Modifier.weight(1f))
    Row(
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The move buttons are disabled whenever canMoveUp or canMoveDown is false; the Edit
        // button has no enabled argument here.
        OutlinedButton(
            onClick = onMoveUpClick,
            enabled = canMoveUp,
            testTag = testTag?.let { "${it}_move_up_action" },
            modifier = Modifier.size(16.dp),
            interactionSource = remember { MutableInteractionSource() }
        ) {
            Text(text = "⬆︎")
        }
        OutlinedButton(
            onClick = onMoveDownClick,
            enabled = canMoveDown,
            testTag = testTag?.let { "${it}_move_down_action" },
            modifier = Modifier.size(16.dp),
            interactionSource = remember { MutableInteractionSource() }
        ) {
            Text(text = "⬇︎")
        }
        OutlinedButton(
            onClick = onEditClick,
            testTag = testTag?.let { "${it}_edit_action" },
            modifier = Modifier.size(16.dp),
            interactionSource = remember { MutableInteractionSource() }
        ) {
            Text(text = "Edit")
        }
    }
}


@Composable
fun ItemEditor(
    item: ListRowState,
    onMoveUpClick: () -> Unit,
    onMoveDownClick: () -> Unit,
    onEditClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onDoneClick: (String) -> Unit,
    modifier: Modifier,
    testTag: String?
) {
    // Example: on a large screen the row gets 28.dp top and 12.dp bottom padding, otherwise 24.dp
    // and 8.dp, with 16.dp on both sides either way.
    val isWide = isLargeScreen()
    val paddingTop = if (isWide) 28.dp else 24.dp
    val paddingBottom = if (isWide) 12.dp else 8.dp
    Row(modifier = modifier
        .background(LocalAppColors.current.background.primary)
        .padding(start = 16.dp, top = paddingTop, end = 16.dp, bottom = paddingBottom),
        verticalAlignment = Alignment.CenterVertically) {
        // Immutable rows show only their label, while Mutable rows get the full set of callbacks
        // for moving, editing, removing and saving.
        when (item) {
            is ListRowState.Immutable -> {
                TextItem(item, testTag)
            }
            is ListRowState.Mutable -> {
                ItemRow(
                    item,
                    testTag,
                    onMoveUpClick,
                    onMoveDownClick,
                    onEditClick,
                    onRemoveClick,
                    onDoneClick
                )
            }

        }
    }
}
