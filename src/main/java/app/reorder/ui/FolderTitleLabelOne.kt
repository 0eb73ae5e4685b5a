/*
 * Shows the title of a ListRowState.Immutable on a single line and ends it with an ellipsis when
 * it is too long. The title parameter is used only as the base name passed to withResourceName,
 * not as the shown text.
 */
package app.reorder.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.util.withResourceName

@Composable
fun FolderTitleLabelOne(
    title: String,
    folder: ListRowState.Immutable
) {
    Text(
        text = folder.title,
        modifier = Modifier.withResourceName(
            baseName = title,
            suffix = "folder_title_text"
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
