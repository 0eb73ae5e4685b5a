/*
 * Builds the screen state from separately computed parts. The generic loading indicator shows only
 * when progress is requested and neither a loading message nor a dialog is present. For example,
 * progress true with a null message and a null dialog gives showLoading true.
 */
package com.dranenix.authenticator.ui.activity.login.base

import app.challenge.ChallengeDetails
import app.challenge.ChallengeTimerState

internal class ViewStateCombiner {

    fun combine(
        loadingMessageId: Int?,
        dialogState: ChallengeUiState?,
        challengeDetails: ChallengeDetails?,
        timerState: ChallengeTimerState?,
        showProgressIndicator: Boolean
    ): ClsChallengeState = ClsChallengeState(
        loadingMessageId = loadingMessageId,
        challengeDetails = challengeDetails,
        timerState = timerState,
        dialogState = dialogState,
        showProgress = showProgressIndicator,
        showLoading = showProgressIndicator && loadingMessageId == null && dialogState == null
    )
}
