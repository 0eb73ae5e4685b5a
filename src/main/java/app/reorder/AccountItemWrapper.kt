/*
 * Wraps one account row in showDarkThemeSurface and passes every argument through unchanged;
 * ReorderAdapter calls it from each account holder's setContent.
 */
package app.reorder

import androidx.compose.runtime.Composable
import app.reorder.ReorderListItem.Account

@Composable
internal fun AccountItemWrapper(
    account: Account,
    onFavoriteClick: (Int) -> Unit,
    onAction: () -> Unit,
    isFirst: Boolean,
    isLast: Boolean,
) {
    showDarkThemeSurface {
        AccountItemContent(
            account = account,
            onFavoriteClick = onFavoriteClick,
            onAction = onAction,
            isFirst = isFirst,
            isLast = isLast,
        )
    }
}
