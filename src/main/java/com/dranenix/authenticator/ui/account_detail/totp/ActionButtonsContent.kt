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
import app.ui.sheet.SheetToolbar

/**
 * Action sheet for one TOTP account; each row only reports its tap through the matching callback
 * and does no work itself.
 */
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
    // One full-width modifier is shared by the toolbar and every row.
    val modifier: Modifier = Modifier.fillMaxWidth()
    // navigationBarsPadding keeps the last rows clear of the system navigation bar.
    Column(modifier = modifier.navigationBarsPadding()) {
        SheetToolbar(modifier = modifier, testTag = "totp_account_detail")
        ToggleRow(
            isEnabled = state.totp.isFavorite,
            showTutorial = state.isFavoriteTutorialInProgress,
            onEnabledStateChange = onFavoriteClick,
            onDismiss = onTutorialDismiss,
            modifier = modifier,
            testTag = "totp_account_detail_favorite"
        )
        ActionRow(
            text = stringResource(R.string.copy_code),
            iconRes = R.drawable.ic_copy,
            modifier = modifier,
            onClick = onCopyClick,
            testTag = "totp_account_detail_copy"
        )
        ActionRow(
            text = stringResource(R.string.edit),
            iconRes = R.drawable.ic_edit,
            modifier = modifier,
            onClick = onEditClick,
            testTag = "totp_account_detail_edit"
        )
        // When showAuthHistory is false the row is left out entirely, not shown disabled.
        if (state.totp.showAuthHistory) {
            ActionRow(
                text = stringResource(R.string.auth_history),
                iconRes = R.drawable.ic_auth_history,
                modifier = modifier,
                onClick = onAuthHistoryClick,
                testTag = "totp_account_detail_auth_history"
            )
        }
        ActionRow(
            text = stringResource(R.string.export),
            iconRes = R.drawable.ic_export_color,
            modifier = modifier,
            onClick = onExportClick,
            testTag = "totp_account_detail_export"
        )
        // Delete is the only row drawn in the critical text and icon colors.
        val colors = LocalAppColors.current
        ActionRow(
            text = stringResource(R.string.delete),
            iconRes = R.drawable.ic_delete,
            modifier = modifier,
            onClick = onDeleteClick,
            testTag = "totp_account_detail_delete",
            disableHighlight = colors.text.critical,
            disableTint = colors.icon.critical
        )
        // Leaves a gap below the delete row at the bottom of the sheet.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
