/*
 * Turns each request-loading state into challenge-model updates. A loaded request is stored,
 * reported to analytics and given a fresh expiry countdown. It is then accepted, rejected or only
 * shown, depending on the action string. Every non-null state ends up in the model's loadState
 * after that work.
 */
package com.dranenix.authenticator.ui.activity.login.base

import app.push.request.PushRequestInfo
import app.push.request.TotpRequestInfo
import app.requestinfo.ClsRequestInfoLoader
import kotlinx.coroutines.flow.FlowCollector

class ClsRequestCollector(
	private val model: ClsChallengeViewModel,
	private val action: String
) : FlowCollector<ClsRequestInfoLoader.State?> {
	override suspend fun emit(newState: ClsRequestInfoLoader.State?) {
		// Null states are ignored entirely, so loadState keeps its previous value.
		if (newState == null) return
		if (newState is ClsRequestInfoLoader.State.Loaded) {
			val requestInfo = newState.requestInfo
			model.requestInfo = requestInfo
			requestInfo.let { requestInfo ->
				val isPush = if (model.isPush) "Push" else "Poll"
				when (requestInfo) {
					is PushRequestInfo -> {
						val options = requestInfo.options
						model.analytics.trackRequestViewed(
							"Mobile",
							isPush,
							"LastPass",
							options?.requireGps,
							options?.requireExtraAuth
						)
					}
					is TotpRequestInfo -> {
						model.analytics.trackRequestViewed(
							"Mobile",
							isPush,
							requestInfo.domain,
							null,
							null
						)
					}
				}

			}
			model.clearToken()
			val expirationDeviceTimeMs = requestInfo.expirationDeviceTimeMs
			val timer = model.timer
			// Earlier timers are cancelled first, so each loaded state restarts the countdown from
			// its own expiry.
			timer.cancelTimers()
			// The comparison is strict: an expiry of 1000 ms against a clock of 1500 ms is marked
			// expired, while equal times still start a tick timer.
			if (expirationDeviceTimeMs < timer.timeProvider.wallClockMillis()) {
				timer.state.value = ChallengeTimer.TimerState.Expired
			} else {
				timer.tickTimer = TickTimer(expirationDeviceTimeMs, timer).start()
			}

			// Any action other than accept or reject only shows the request: without a swipe,
			// acceptRequest sends nothing.
			when (action) {
				"accept" -> {
					val accepted = model.acceptRequest(swipe = true)
					if (accepted) {
						model.events.tryEmit(ChallengeEvent.QrCodeHint)
					}
				}
				"reject" -> {
					model.rejectRequest()
				}
				else -> {
					model.acceptRequest(false)
				}
			}
		}
		model.loadState.value = newState
	}
}
