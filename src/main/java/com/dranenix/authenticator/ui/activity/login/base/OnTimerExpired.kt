/*
 * Handles an expired countdown by recording a no-response history entry for the current request,
 * then showing the expired result.
 */
package com.dranenix.authenticator.ui.activity.login.base

import app.database.HistoryStatus
import com.dranenix.authenticator.ui.result.ResultType

suspend fun ClsChallengeViewModel.onTimerExpired() {
	authHistoryRepository.add(HistoryStatus.NO_RESPONSE, requestInfo)
	showResult(ResultType.EXPIRED)
}
