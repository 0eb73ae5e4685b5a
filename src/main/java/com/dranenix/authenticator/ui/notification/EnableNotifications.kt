/*
 * Lays out the notification request screen as one allow button that calls onAllow, placed with the
 * bell message scaffold from NotificationComposables.buttonContent.
 */
package com.dranenix.authenticator.ui.notification

import app.ui.buttons.FilledButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R
import screen.ActionableContentScreen

/**
 * onAllow defaults to a no-op, so a caller without a handler gets a button that does nothing.
 */
@Composable
fun EnableNotifications(
    modifier: Modifier = Modifier,
    onAllow: () -> Unit = {},
) =
    ActionableContentScreen(
        modifier = modifier,
        buttonContent = {
            FilledButton(
                onClick = onAllow,
                text = stringResource(R.string.allow_push_approvals),
                testTag = "enable_notifications_action"
            )
        },
        scaffoldContent = NotificationComposables.buttonContent,
    )
