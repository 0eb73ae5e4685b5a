/*
 * A cold flow that maps timer events to ChallengeTimerState. Each collect starts collecting the
 * source timer flow and routes every event through a new MappedFormCollector.
 */
package com.dranenix.authenticator.ui.activity.login.base

import app.challenge.ChallengeTimerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFormFlow(
    private val challengeTimerState: Flow<ChallengeTimer.TimerState>,
    private val challengeViewModel: ClsChallengeViewModel
) : Flow<ChallengeTimerState> {
    override suspend fun collect(collector: FlowCollector<ChallengeTimerState>) {
        challengeTimerState.collect(MappedFormCollector(collector, challengeViewModel))
    }
}
