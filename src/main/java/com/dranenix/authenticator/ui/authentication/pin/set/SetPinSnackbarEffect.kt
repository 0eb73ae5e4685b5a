/*
 * Shows each distinct message once as a short snackbar and reports its id after dismissal or
 * action. A new message restarts the effect, which cancels the pending snackbar without reporting
 * it.
 */
package com.dranenix.authenticator.ui.authentication.pin.set

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui2.Message

@Composable
internal fun SetPinSnackbarEffect(
    message: Message,
    scaffoldState: ScaffoldState,
    onMessageDismissed: (Long) -> Unit,
) {
    LaunchedEffect(message) {
        scaffoldState.snackbarHostState.showSnackbar(message.text, message.actionText, SnackbarDuration.Short)
        onMessageDismissed(message.id)
    }
}
