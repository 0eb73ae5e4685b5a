/*
 * Draws the action sheet for a TOTP account's detail screen. It stacks a toolbar, the favorite
 * row, then copy, edit, optional auth history, export and delete rows, and ends with a 12dp
 * spacer. The composable holds no state of its own. It reads the favorite flag, the tutorial flag
 * and auth-history visibility from the state passed in. Each row only forwards its click to the
 * matching lambda, so the caller decides what every action does.
 */
package com.dranenix.authenticator.ui.account_detail.totp

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R
import colors.LocalAppColors
import app.ui.sheet.Toolbar

@Composable
fun ActionButtonsContent(
    state: TotpAccountDetailState,
    onFavoriteClick: () -> Unit,
    onTutorialDismiss: () -> Unit,
    onCopyClick: () -> Unit,
    onEditClick: () -> Unit,
    onAuthHistoryClick: () -> Unit,
    onExportClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // One full-width modifier is shared by the toolbar and the rows. Navigation-bar padding is
    // added only on the Column, so the whole sheet sits above the system bar without insetting
    // each row again.
    val modifier: Modifier = Modifier.fillMaxWidth()
    Column(modifier = modifier.navigationBarsPadding()) {
        Toolbar(modifier = modifier, tag = "totp_account_detail")
        ActionRowContent(
            isFavorite = state.totp.isFavorite,
            showFavoriteTutorial = state.isFavoriteTutorialInProgress,
            onClick = onFavoriteClick,
            onDismiss = onTutorialDismiss,
            testTag = "totp_account_detail_favorite"
        )
        ActionRow(
            title = stringResource(R.string.copy_code),
            iconRes = R.drawable.ic_copy,
            modifier = modifier,
            onClick = onCopyClick,
            testTag = "totp_account_detail_copy"
        )
        ActionRow(
            title = stringResource(R.string.edit),
            iconRes = R.drawable.ic_edit,
            modifier = modifier,
            onClick = onEditClick,
            testTag = "totp_account_detail_edit"
        )
        // The auth history row is composed only when showAuthHistory is true. The default state
        // sets it false, so the row stays hidden until the state says otherwise.
        if (state.totp.showAuthHistory) {
            ActionRow(
                title = stringResource(R.string.auth_history),
                iconRes = R.drawable.ic_auth_history,
                modifier = modifier,
                onClick = onAuthHistoryClick,
                testTag = "totp_account_detail_auth_history"
            )
        }
        ActionRow(
            title = stringResource(R.string.export),
            iconRes = R.drawable.ic_export_color,
            modifier = modifier,
            onClick = onExportClick,
            testTag = "totp_account_detail_export"
        )
        val colors = LocalAppColors.current
        // The delete row uses the theme's critical text colour for both its label and its icon,
        // which marks it apart from the other actions.
        ActionRow(
            title = stringResource(R.string.delete),
            iconRes = R.drawable.ic_delete,
            modifier = modifier,
            onClick = onDeleteClick,
            testTag = "totp_account_detail_delete",
            textColor = colors.text.critical,
            iconTint = colors.text.critical
        )
        // Adds 12dp of space below the last row.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
