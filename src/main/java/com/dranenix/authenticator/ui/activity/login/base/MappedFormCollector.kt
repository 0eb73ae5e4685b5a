package com.dranenix.authenticator.ui.activity.login.base

import challenge.ChallengeTimerState
import kotlinx.coroutines.flow.FlowCollector

class MappedFormCollector(
    private val collector: FlowCollector<ChallengeTimerState>,
    private val challengeViewModel: ClsChallengeViewModel
) : FlowCollector<ChallengeTimer.ChallengeTimerState> {
    override suspend fun emit(value: ChallengeTimer.ChallengeTimerState) {
        challengeViewModel.run {
            // An expired timer emits ChallengeTimerState.EMPTY.
            val formState = when (value) {
                is ChallengeTimer.ChallengeTimerState.TickState -> {
                    // Strict less-than: exactly EXPIRING_SOON_MILLIS remaining is not yet flagged
                    // as running out.
                    val expiringSoon = value.millisRemaining < ClsChallengeViewModel.EXPIRING_SOON_MILLIS
                    ChallengeTimerState(
                        progressValue = value.progressValue,
                        timerString = value.progressString,
                        timeRunningOut = expiringSoon
                    )
                }
                is ChallengeTimer.ChallengeTimerState.ExpiredState -> ChallengeTimerState.EMPTY
            }
            collector.emit(formState)
        }
    }
}
