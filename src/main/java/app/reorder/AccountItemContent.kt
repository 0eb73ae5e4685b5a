/*
 * Renders one account row of the reorder list as a FavoriteRow, with the issuer as the title and
 * the account name as the subtitle. The favorite toggle is bound to this account's id, and
 * pressing the reorder handle calls onAction. Rows get 32 dp of side padding when isLargeScreen()
 * is true and none otherwise, plus a 1 dp bottom gap. All of the row's descendants are merged into
 * one accessibility node.
 */
package app.reorder

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.semantics
import app.reorder.ReorderListItem.Account
import app.reorder.ui.FavoriteRow
import windowsize.isLargeScreen

@Composable
internal fun AccountItemContent(
    account: Account,
    onFavoriteClick: (Int) -> Unit,
    onAction: () -> Unit,
    isFirst: Boolean,
    isLast: Boolean,
) {
    val horizontalPadding =
        if (isLargeScreen()) {
            32.dp
        } else {
            0.dp
        }
    val modifier =
        Modifier
            .padding(bottom = 1.dp)
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}

    FavoriteRow(
        tag = account.key,
        icon = account.icon,
        title = { IssuerTextContent(account = account) },
        subtitle = { AccountNameTextContent(account = account) },
        isFavorite = account.isInFavorites,
        onFavoriteClick = { onFavoriteClick(account.id) },
        onReorderPressedDown = onAction,
        modifier = modifier,
        canMoveUp = isFirst,
        canMoveDown = isLast,
    )
}
