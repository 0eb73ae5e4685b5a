/*
 * Builds the Compose UI for the account detail sheet. TotpDialogContent draws a section with
 * rounded top corners that holds the action buttons, and next to it a delete confirmation dialog
 * whenever the state asks for one. It keeps no state of its own: every user action goes to a
 * callback, and the caller's state decides what is shown next. ActionRow and ToggleRow are
 * reusable rows that share the same section container, full-width tap target and 16dp padding.
 */
package com.dranenix.authenticator.ui.account_detail.totp

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import com.dranenix.authenticator.R
import app.ui.layout.SectionHeader
import app.pairing.lambda.DeleteConfirmationDialog
import typography.LocalTypography
import app.util.withResourceName

/**
 * Draws one tappable row with a 24dp tinted icon, a 16dp gap and a title. Text and icon colors
 * default to the theme's primary colors, and testTag is attached through withResourceName.
 */
@Composable
internal fun ActionRow(
    title: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier,
    onClick: () -> Unit,
    textColor: Color = LocalAppColors.current.text.primary,
    iconTint: Color = LocalAppColors.current.icon.primary,
    testTag: String
) {
    SectionHeader(
        modifier = modifier,
        containerColor = LocalAppColors.current.background.primary,
    ) {
        // Clickable comes before padding, so the 16dp padding is inside the tap area and the whole
        // padded row reacts to taps.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onClick,
                )
                .padding(16.dp)
                .withResourceName(testTag, "action_row"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = stringResource(R.string.action),
                modifier = Modifier.size(24.dp),
                tint = iconTint
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The weight lets the title take all the width left after the icon and the spacer.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = textColor,
                style = LocalTypography.current.body.medium
            )
        }
    }
}

@Composable
private fun ToggleRow(
    checked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    onCheckedChange: () -> Unit,
    modifier: Modifier,
    title: String,
) {
    SectionHeader(
        modifier = modifier,
        containerColor = LocalAppColors.current.background.primary,
    ) {
        // Tapping the row and toggling the switch go to two separate callbacks, onClick and
        // onCheckedChange.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onClick,
                )
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title)
            // The new checked value from the Switch is dropped and onCheckedChange gets no
            // argument, so the caller must flip the value from its own state.
            Switch(checked, { onCheckedChange() }, enabled = enabled)
        }
    }
}

@Composable
fun TotpDialogContent(
    state: TotpAccountDetailState,
    modifier: Modifier,
    onFavoriteClick: () -> Unit,
    onCopyClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onConfirmDelete: () -> Unit,
    onDismissDelete: () -> Unit,
    onEditClick: () -> Unit,
    onAuthHistoryClick: () -> Unit,
    onExportClick: () -> Unit,
    onTutorialDismiss: () -> Unit,
) {
    SectionHeader(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        containerColor = LocalAppColors.current.background.primary,
    ) {
        ActionButtonsContent(
            state = state,
            onFavoriteClick = onFavoriteClick,
            onTutorialDismiss = onTutorialDismiss,
            onCopyClick = onCopyClick,
            onEditClick = onEditClick,
            onAuthHistoryClick = onAuthHistoryClick,
            onExportClick = onExportClick,
            onDeleteClick = onDeleteClick
        )
    }

    // The dialog is emitted after the section, not inside it. It appears while dialogState is
    // DeleteDialogShowing and stays until the confirm or dismiss callbacks lead to a state change.
    when (state.dialogState) {
        is DialogState.NoDialogShowing -> { }

        is DialogState.DeleteDialogShowing -> {
            DeleteConfirmationDialog(
                onDeleteClicked = onConfirmDelete,
                onDismiss = onDismissDelete,
            )
        }
    }
}
