/*
 * Converts each timer event into a ChallengeTimerState and forwards it to the wrapped collector,
 * so the timer flow can drive the form.
 */
package com.dranenix.authenticator.ui.activity.login.base

import app.challenge.ChallengeTimerState
import kotlinx.coroutines.flow.FlowCollector

class MappedFormCollector(
    private val collector: FlowCollector<ChallengeTimerState>,
    private val challengeViewModel: ClsChallengeViewModel
) : FlowCollector<ChallengeTimer.TimerState> {
    override suspend fun emit(value: ChallengeTimer.TimerState) {
        challengeViewModel.run {
            val formState = when (value) {
                is ChallengeTimer.TimerState.Tick -> {
                    // The state is flagged as expiring soon only below EXPIRING_SOON_MILLIS
                    // remaining; exactly at the threshold it is not.
                    val expiringSoon = value.millisRemaining < ClsChallengeViewModel.EXPIRING_SOON_MILLIS
                    ChallengeTimerState(
                        progress = value.progressValue,
                        text = value.progressString,
                        willExpireSoon = expiringSoon
                    )
                }
                is ChallengeTimer.TimerState.Expired -> ChallengeTimerState()
            }
            // Each input produces exactly one output, emitted in the caller's coroutine and in
            // input order.
            collector.emit(formState)
        }
    }
}
