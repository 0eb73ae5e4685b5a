package com.dranenix.authenticator.ui.activity.login.base

import com.google.android.gms.maps.model.LatLng

/** One-off events of the challenge screen. */
sealed interface ChallengeEvent {
    /** The approval waits for the app lock (the request asks for extra authentication). */
    data object QrCodeHint : ChallengeEvent

    /** The request asks for the location: the permission and the location settings are checked. */
    data class CodeUnrecognizable(val hasLocationPermission: Boolean) : ChallengeEvent

    /** The request's location in a maps app. */
    data class OpenMaps(val location: LatLng) : ChallengeEvent

    /** The location can be read: the approval goes on. */
    data object LocationReady : ChallengeEvent
}
