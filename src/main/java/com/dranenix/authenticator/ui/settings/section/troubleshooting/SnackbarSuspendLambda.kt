/*
 * Shows one message as a short snackbar and reports the outcome, with the message id, to exactly
 * one of two callbacks.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import app.ui2.Message

private suspend fun SnackbarSuspendLambda(
    snackbarHostState: SnackbarHostState,
    messages: Message,
    onDismissed: (id: Long) -> Unit,
    onActionPerformed: (id: Long) -> Unit
) {
    // showSnackbar suspends until the snackbar is dismissed or its action tapped; if the coroutine
    // is cancelled meanwhile, neither callback runs.
    val snackbarResult = snackbarHostState.showSnackbar(
        message = messages.text,
        actionLabel = messages.actionText,
        duration = SnackbarDuration.Short
    )
    when (snackbarResult) {
        SnackbarResult.Dismissed -> onDismissed(messages.id)
        SnackbarResult.ActionPerformed -> onActionPerformed(messages.id)
    }
}
