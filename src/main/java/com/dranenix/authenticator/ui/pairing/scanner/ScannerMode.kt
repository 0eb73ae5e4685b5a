package com.dranenix.authenticator.ui.pairing.scanner

/**
 * Sealed with four objects, so a when over ChallengeEvent needs no else branch.
 */
sealed interface ChallengeEvent {
	data object Loading : ChallengeEvent
	data object CodeUnrecognizable : ChallengeEvent
	data object StopMultipleQrImport : ChallengeEvent
	data object QrCodeHint : ChallengeEvent
}
