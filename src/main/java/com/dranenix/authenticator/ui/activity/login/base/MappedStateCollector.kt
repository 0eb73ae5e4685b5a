/*
 * Turns request loader states into ChallengeDetails for the challenge screen and emits them to the
 * wrapped collector. Only a Loaded state yields filled details; every other state emits an empty
 * ChallengeDetails. The timestamp comes from the view model's timeProvider and dateFormatter,
 * reached through run.
 */
package com.dranenix.authenticator.ui.activity.login.base

import app.challenge.ChallengeDetails
import app.challenge.ClsLocationData
import app.extensions.deviceName
import app.extensions.locationName
import kotlinx.coroutines.flow.FlowCollector
import app.push.request.PushRequestInfo
import app.requestinfo.ClsRequestInfoLoader

internal class MappedStateCollector(
    private val collector: FlowCollector<ChallengeDetails>,
    private val challengeViewModel: ClsChallengeViewModel
) : FlowCollector<ClsRequestInfoLoader.State> {
    override suspend fun emit(value: ClsRequestInfoLoader.State) {
        challengeViewModel.run {
            val statusMessage = when (value) {
                is ClsRequestInfoLoader.State.Loaded -> {
                    val requestInfo = value.requestInfo
                    // Request info that isn't push info still supplies account and provider, but
                    // leaves timestamp, device, location, IP and coordinates null.
                    val pushInfo = requestInfo as? PushRequestInfo
                    val timestamp: String?
                    val deviceName: String?
                    val locationName: String?
                    var ipAddress: String? = null
                    var coordinates: ClsLocationData? = null

                    if (pushInfo != null) {
                        // The timestamp is the wall-clock time at which this state is mapped, not
                        // a time carried by the request.
                        val now = timeProvider.wallClockMillis()
                        timestamp = dateFormatter.format(now)
                        deviceName = pushInfo.deviceName
                        locationName = pushInfo.locationName
                        // If deviceInfo is missing, ipAddress and coordinates stay null.
                        pushInfo.deviceInfo?.let { d ->
                            ipAddress = d.ip
                            val latitude = d.latitude
                            val longitude = d.longitude
                            // Coordinates need both latitude and longitude; if either is null, for
                            // example a latitude with no longitude, the result is null.
                            coordinates = when {
                                latitude != null && longitude != null ->
                                    ClsLocationData(latitude.toDouble(), longitude.toDouble())
                                else -> null
                            }
                        }
                    } else {
                        timestamp = null
                        deviceName = null
                        locationName = null
                    }

                    // The arguments are positional, so their order must match the ChallengeDetails
                    // constructor.
                    ChallengeDetails(
                        requestInfo.accountId,
                        requestInfo.providerName,
                        timestamp,
                        ipAddress,
                        deviceName,
                        locationName,
                        coordinates
                    )
                }
                else -> ChallengeDetails()
            }
            collector.emit(statusMessage)
        }
    }
}
