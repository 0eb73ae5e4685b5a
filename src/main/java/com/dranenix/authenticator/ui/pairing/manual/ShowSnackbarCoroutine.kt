/*
 * Suspends while passing a message's text, action text and H2_2.Short to the a method of label.a.
 * Only after that call returns does it hand the message id to onTimestampPicked.
 */
package com.dranenix.authenticator.ui.pairing.manual

import E0.D2_2
import E0.H2_2
import app.ui2.Message

class ShowSnackbarCoroutine(
    val label: D2_2,
    val snackbarMessage: Message,
    val onTimestampPicked: (Long) -> Unit
) {
    suspend operator fun invoke() {
        val snackbarHostState = label.a
        val text = snackbarMessage.text
        snackbarHostState.a(
            text,
            snackbarMessage.actionText,
            H2_2.Short
        )
        val timestamp = snackbarMessage.id
        onTimestampPicked(timestamp)
    }
}
