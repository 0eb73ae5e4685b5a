/*
 * A cold flow that maps request loader states to ChallengeDetails. Each collect runs the source
 * flow through a new MappedStateCollector, with no buffering between the two.
 */
package com.dranenix.authenticator.ui.activity.login.base

import app.challenge.ChallengeDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.requestinfo.ClsRequestInfoLoader

internal class MappedStateFlow(
    private val requestInfoState: Flow<ClsRequestInfoLoader.State>,
    private val challengeViewModel: ClsChallengeViewModel
) : Flow<ChallengeDetails> {
    override suspend fun collect(collector: FlowCollector<ChallengeDetails>) {
        requestInfoState.collect(MappedStateCollector(collector, challengeViewModel))
    }
}
