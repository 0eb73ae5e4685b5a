package com.dranenix.authenticator.ui.notification

import app.ui.buttons.FilledButton
import app.ui.screen.ActionableContentScreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

/**
 * The screen body comes from NotificationComposables.buttonContent, which builds the full message
 * scaffold. This lambda supplies only the allow button.
 */
@Composable
fun EnableNotifications(
    modifier: Modifier = Modifier,
    onAllow: () -> Unit = {},
) =
    ActionableContentScreen(
        modifier = modifier,
        bottomBar = {
            FilledButton(
                onClick = onAllow,
                text = stringResource(R.string.allow_push_approvals),
                testTag = "enable_notifications_action"
            )
        },
        content = NotificationComposables.buttonContent,
    )
