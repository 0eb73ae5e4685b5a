/*
 * Wraps one folder header in showDarkThemeSurface and passes the header and all five callbacks
 * through unchanged to HeaderContent; ReorderAdapter calls it from each header holder's
 * setContent.
 */
package app.reorder

import androidx.compose.runtime.Composable
import app.reorder.ReorderListItem.Header
import com.dranenix.authenticator.ui.reorder.FolderNameConfirmAction

@Composable
internal fun HeaderWrapper(
    header: Header,
    onMoveUpClick: (Int) -> Unit,
    onMoveDownClick: (Int) -> Unit,
    onEditClick: (Int) -> Unit,
    onRemoveClick: (Int) -> Unit,
    onDoneClick: FolderNameConfirmAction,
) {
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
