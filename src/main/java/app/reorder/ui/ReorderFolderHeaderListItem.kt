/*
 * Builds a section header holding two equal-width action buttons. One button reports sort requests
 * through onSortAccountsClick, and the other reports folder creation through onCreateFolderClick.
 * ReorderActionsHeader chooses each button's label, leading content and test tag. ActionButton
 * turns those into a padded, filled button whose container colour defaults to the theme's link
 * colour.
 */
package app.reorder.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.ui.buttons.ButtonTokens
import app.ui.buttons.ButtonWithSize
import app.ui.layout.SectionHeader

@Composable
fun ReorderActionsHeader(
    onSortAccountsClick: () -> Unit,
    onCreateFolderClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    SectionHeader(
        modifier = modifier
    ) {
        // spacedBy leaves a 16dp gap between the buttons, and the weight(1f) on each button splits
        // the width that remains evenly.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            ActionButton(
                label = RowPreviews.titleRowPreview,
                leadingContent = RowPreviews.iconRowPreview,
                onClick = onSortAccountsClick,
                testTag = "sort_action",
                modifier = Modifier.weight(1f)
            )

            ActionButton(
                label = RowPreviews.subtitleRowPreview,
                leadingContent = RowPreviews.trailingRowPreview,
                onClick = onCreateFolderClick,
                testTag = "add_folder_action",
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun ActionButton(
    label: @Composable () -> Unit,
    leadingContent: @Composable () -> Unit,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier,
    color: Color = LocalAppColors.current.text.link
) {
    // The content colour is always white whatever color is passed. Only the container colour
    // follows the color argument, so a light container would make the content hard to read.
    ButtonWithSize(
        modifier = modifier,
        colors = ButtonTokens.buttonColors(
            content = Color.White,
            container = color,
        ),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 8.dp
        ),
        testTag = testTag,
        onClick = onClick
    ) {
        // Calls Content with an LpaButtonContent as receiver. That object is built from the
        // leading content, the same white colour and the label.
        with(LpaButtonContent(leadingContent, Color.White, label)) { Content() }
    }
}
