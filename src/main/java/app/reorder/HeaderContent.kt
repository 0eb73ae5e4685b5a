/*
 * Renders a folder header row as an ItemEditor driven by the header's ListRowState. Each caller
 * callback takes a folder id, and this function binds header.folderId into every one of them. As a
 * result, ItemEditor's move, edit and remove actions carry no id, and its done action passes only
 * the typed folder name.
 */
package app.reorder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reorder.ReorderListItem.Header
import app.reorder.ui.ItemEditor
import androidx.compose.ui.semantics.semantics
import windowsize.isLargeScreen
import com.dranenix.authenticator.ui.reorder.FolderNameConfirmAction

@Composable
@Suppress("LambdaParameterNaming")
internal fun HeaderContent(
    header: Header,
    onMoveUpClick: (Int) -> Unit,
    onMoveDownClick: (Int) -> Unit,
    onEditClick: (Int) -> Unit,
    onRemoveClick: (Int) -> Unit,
    onDoneClick: FolderNameConfirmAction,
) {
    val horizontalPadding =
        if (isLargeScreen()) {
            32.dp
        } else {
            0.dp
        }
    val modifier =
        Modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}

    // Large screens get 32 dp of side padding and other screens none; unlike account rows, headers
    // have no 1 dp bottom gap.
    ItemEditor(
        item = header.state,
        onMoveUpClick = { onMoveUpClick(header.folderId) },
        onMoveDownClick = { onMoveDownClick(header.folderId) },
        onEditClick = { onEditClick(header.folderId) },
        onRemoveClick = { onRemoveClick(header.folderId) },
        onDoneClick = { folderName -> onDoneClick(header.folderId, folderName) },
        modifier = modifier,
        testTag = header.testTag,
    )
}
