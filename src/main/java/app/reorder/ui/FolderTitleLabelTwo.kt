/*
 * Shows the title of a ListRowState.Mutable on one line, cut with an ellipsis when it overflows.
 * The text comes from folder.title, and the title argument serves only as the base name for
 * withResourceName.
 */
package app.reorder.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.util.withResourceName

@Composable
fun FolderTitleLabelTwo(
    title: String,
    folder: ListRowState.Mutable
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
