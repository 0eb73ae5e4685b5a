package app.reorder

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bridge.FragmentLambda
import app.reorder.ReorderListItem.Account
import app.reorder.ui.FavoriteRow
import app.ui.SwitchTask

@Composable
internal fun AccountItemContent(
    account: Account,
    onFavoriteClick: FragmentLambda,
    onAction: SwitchTask,
    isFirst: Boolean,
    isLast: Boolean,
) {
    // Inset on large screens only; matches the header rows so both kinds line up.
    val horizontalPadding =
        if (isLargeScreen()) {
            32.dp
        } else {
            0.dp
        }
    // The 1dp bottom padding leaves a thin gap between stacked rows. Padding comes before
    // fillMaxWidth, so the row fills the width left after the insets.
    val modifier =
        Modifier
            .padding(bottom = 1.dp)
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth()
            .mergeDescendantsOf()

    // isFirst and isLast come from the adapter's neighbour check and drive the row's end styling.
    FavoriteRow(
        testTag = account.key,
        icon = account.icon,
        issuer = { IssuerTextContent(account = account) },
        accountName = { AccountNameTextContent(account = account) },
        isFavorite = account.isInFavorites,
        onFavoriteClick = { onFavoriteClick(account) },
        onRowClick = onAction,
        modifier = modifier,
        isFirst = isFirst,
        isLast = isLast,
    )
}
