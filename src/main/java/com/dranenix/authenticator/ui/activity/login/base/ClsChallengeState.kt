/*
 * Holds an immutable snapshot of what the challenge screen draws; by default there is no loading
 * dialog and no dialog, the network counts as connected, and the auth buttons are disabled.
 */
package com.dranenix.authenticator.ui.activity.login.base

import androidx.annotation.StringRes
import app.challenge.ChallengeDetails
import app.challenge.ChallengeTimerState

internal data class ClsChallengeState(
    @param:StringRes val loadingMessage: Int? = null,
    val details: ChallengeDetails = ChallengeDetails(),
    val timer: ChallengeTimerState = ChallengeTimerState(),
    val dialogState: ChallengeUiState? = null,
    val isConnectedToNetwork: Boolean = true,
    val authButtonsEnabled: Boolean = false,
)
