/*
 * Passes the feedback's message and action label to the host's call, then, once that call returns,
 * hands the feedback id to duplicateEventClaimed.
 */
package com.dranenix.authenticator.ui.pairing.scanner

import E0.D2_2
import E0.H2_2
import snackbar.SnackbarMessage

internal suspend fun ScanFeedbackCoroutine(
    snackbarHostState: D2_2,
    scanFeedback: SnackbarMessage,
    duplicateEventClaimed: (Long) -> Unit,
) {
    snackbarHostState.a.a(
        scanFeedback.message,
        scanFeedback.actionLabel,
        H2_2.Short,
    )
    duplicateEventClaimed(scanFeedback.id)
}
