package app.reorder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reorder.ReorderListItem.Header
import app.reorder.ui.ItemEditor
import app.scanner.camera.EditAction
import app.scanner.camera.RemoveAction
import app.reorder.ui.MoveUpAction
import app.ui.callbacks.MultiFragmentCallback
import com.dranenix.authenticator.ui.reorder.FolderNameConfirmAction

@Composable
@Suppress("LambdaParameterNaming")
internal fun HeaderContent(
    header: Header,
    onMoveUpClick: MoveUpAction,
    onMoveDownClick: MultiFragmentCallback,
    onEditClick: EditAction,
    onRemoveClick: RemoveAction,
    onDoneClick: FolderNameConfirmAction,
) {
    // Same large-screen inset as account rows. There is no bottom gap here.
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
            .mergeDescendantsOf()

    // Each callback binds this header, so ItemEditor's handlers need no item argument. onDoneClick
    // forwards the typed folder name.
    ItemEditor(
        state = header.state,
        onMoveUpClick = { onMoveUpClick(header) },
        onMoveDownClick = { onMoveDownClick(header) },
        onEditClick = { onEditClick(header) },
        onRemoveClick = { onRemoveClick(header) },
        onDoneClick = { folderName -> onDoneClick(header, folderName) },
        modifier = modifier,
        testTag = header.testTag,
    )
}
