package com.dranenix.authenticator.ui.activity.login.base

/** One-off events of the challenge screen. */
sealed interface ChallengeEvent {
    /** The approval waits for the app lock (the request asks for extra authentication). */
    data object QrCodeHint : ChallengeEvent
}
