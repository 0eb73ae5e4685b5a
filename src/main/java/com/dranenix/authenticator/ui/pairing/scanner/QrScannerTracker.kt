package com.dranenix.authenticator.ui.pairing.scanner

import app.analytics.AnalyticsProvider
import com.segment.analytics.Properties

/**
 * Analytics of the ways into adding an account and of the QR scanner screen's actions.
 */
class QrScannerTracker(val analytics: AnalyticsProvider) {

    /** Where the add-account flow was opened from. */
    enum class Source(val segmentValue: String) {
        ACCOUNT_LIST("Account List"),
        ONBOARDING("Onboarding"),
        SUGGESTED_SITE("Suggested Site"),
        DEEP_LINK("Deep Link"),
    }

    /** Ways of leaving the scanner. */
    enum class Action(val segmentValue: String) {
        BACK("Back"),
        CANCEL("Cancel"),
    }

    /** The scanner's help actions. */
    enum class Event(val segmentValue: String) {
        CANT_SCAN_QR("Can't Scan QR"),
        HELP_SHEET("Help"),
    }

    /** An add-account way (Scan QR, Image, Manual) picked from a source. */
    fun track(source: String, action: String) {
        analytics.client.track("MFA Add Account Clicked", Properties().apply {
            putValue("Source", source)
            putValue("Action", action)
        })
    }

    fun track(action: Action) = trackScannerAction(action.segmentValue)

    fun track(event: Event) = trackScannerAction(event.segmentValue)

    private fun trackScannerAction(action: String) {
        analytics.client.track("MFA QR Scanner Screen Action Clicked", Properties().apply {
            putValue("Action", action)
        })
    }
}
