/*
 * Completes an approval, first waiting for one location value when a push request requires GPS.
 */
package com.dranenix.authenticator.ui.activity.login.base

import app.push.request.PushRequestInfo
import kotlinx.coroutines.flow.first

suspend fun ClsChallengeViewModel.onAuthenticationSuccessful(clsRequestId: String?) {
	try {
		// obtain the GPS location when approving push
		val requireLocation = (requestInfo as? PushRequestInfo)?.options?.requireGps ?: false
		// Non-push requests and a missing requireGps flag send a null location.
		val location = if (requireLocation) {
			locationProvider.get().first()
		} else {
			null
		}

		completeAuthentication(true, location, clsRequestId)
	} finally {
		// Resets locationLoading whether completion succeeds, throws or is cancelled.
		locationLoading.value = null
	}
}
