/*
 * Actions the location challenge handles: checking location (optionally starting verification
 * afterwards), opening a map at a point, or starting verification.
 */
package com.dranenix.authenticator.ui.activity.login.base

import com.google.android.gms.maps.model.LatLng

sealed interface LocationChallengeAction {
    data class CheckForLocation(val autoStartVerifyAuth: Boolean) : LocationChallengeAction
    data class OpenMaps(val location: LatLng) : LocationChallengeAction
    data object StartVerifyAuth : LocationChallengeAction
}
