/*
 * Turns events from the challenge view model into work on the fragment: permission checks,
 * launching the location permission request, opening a map, or resuming approval. For an
 * unrecognizable code, it first stores the location flag on the fragment. Without location
 * permission, it reports to the view model whether a rationale is needed. With permission already
 * held, it checks the location settings instead.
 */
package com.dranenix.authenticator.ui.activity.login.base

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import app.launch.launchAppLock

class ChallengeEventCollector<T>(val fragment: ClsChallengeFragment) : FlowCollector<ChallengeEvent> {
    override suspend fun emit(value: ChallengeEvent) {
        when (value) {
            is ChallengeEvent.CodeUnrecognizable -> {
                fragment.hasLocationPermission = value.hasLocationPermission
                if (!fragment.locationProvider.hasPermission()) {
                    val permissions = fragment.locationProvider.requiredPermissions()
                    // True when the user should see a rationale for any of the location permissions.
                    var showRationale = false
                    // The loop stops at the first permission that needs a rationale. If the list
                    // is empty, showRationale stays false.
                    for (permission in permissions) {
                        if (fragment.shouldShowRequestPermissionRationale(permission)) {
                            showRationale = true
                            break
                        }
                    }
                    fragment.viewModel.onLocationChecked(true, showRationale)
                } else {
                    fragment.checkLocationSettings()
                }
            }
            ChallengeEvent.QrCodeHint -> {
                fragment.locationPermissionLauncher.launchAppLock()
            }
            is ChallengeEvent.OpenMaps -> {
                val intent = Intent().apply {
                    this.setAction("android.intent.action.VIEW")
                    // Builds a geo URI with zoom level 11. For example, latitude 48.1 and
                    // longitude 11.5 give geo:48.1,11.5?z=11.
                    this.setData(Uri.parse("geo:" + value.location.latitude + "," + value.location.longitude + "?z=11"))
                }
                // If the fragment is detached, context is null and no activity is started.
                fragment.context?.startActivity(intent)
            }
            ChallengeEvent.LocationReady -> {
                // The location can be read now: the approval that waited for it goes on.
                fragment.viewModel.onAuthenticate()
            }
        }
    }
}
