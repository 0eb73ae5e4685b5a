package com.dranenix.authenticator.ui.home

import E0.D2_2
import androidx.compose.material.SnackbarDuration
import common.StateAction

/**
 * Shows a snackbar with the given [StateAction], and calls [onTimeElapsed] when the
 * snackbar is dismissed
 */
suspend fun HomeTimedActionCoroutine(
    snackbarHostState: D2_2,
    stateAction: StateAction,
    onTimeElapsed: (stateActionId: Long) -> Unit
) {
    with(stateAction) {
        // showSnackbar suspends until the snackbar is dismissed or its action is pressed. If the
        // coroutine is cancelled first, it throws and the callback below never runs.
        snackbarHostState.a.showSnackbar(message, actionLabel, SnackbarDuration.Short)
    }
    // This runs after either outcome, because the snackbar result is ignored.
    onTimeElapsed(stateAction.id)
}
