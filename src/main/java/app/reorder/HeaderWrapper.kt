package app.reorder

import androidx.compose.runtime.Composable
import app.reorder.ReorderListItem.Header
import app.reorder.ui.MoveUpAction
import app.scanner.camera.EditAction
import app.scanner.camera.RemoveAction
import app.ui.callbacks.MultiFragmentCallback
import com.dranenix.authenticator.ui.reorder.FolderNameConfirmAction

@Composable
internal fun HeaderWrapper(
    header: Header,
    onMoveUpClick: MoveUpAction,
    onMoveDownClick: MultiFragmentCallback,
    onEditClick: EditAction,
    onRemoveClick: RemoveAction,
    onDoneClick: FolderNameConfirmAction,
) {
    // Uses the same surface wrapper as account rows, so header and account rows look consistent
    // when mixed in one list.
    showDarkThemeSurface {
        HeaderContent(
            header = header,
            onMoveUpClick = onMoveUpClick,
            onMoveDownClick = onMoveDownClick,
            onEditClick = onEditClick,
            onRemoveClick = onRemoveClick,
            onDoneClick = onDoneClick,
        )
    }
}
