package app.reorder

import androidx.compose.runtime.Composable
import app.bridge.FragmentLambda
import app.reorder.ReorderListItem.Account
import app.ui.SwitchTask

@Composable
internal fun AccountItemWrapper(
    account: Account,
    onFavoriteClick: FragmentLambda,
    onAction: SwitchTask,
    isFirst: Boolean,
    isLast: Boolean,
) {
    // Header rows are also wrapped in showDarkThemeSurface, so both row kinds share the same
    // surface.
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
