package com.dranenix.authenticator.ui.help

import app.analytics.AnalyticsProvider

/**
 * Analytics of the help sheet; the sheet tracks the help item tapped.
 */
class HelpSheetTracker(val analytics: AnalyticsProvider) {

    /** Where the help sheet was opened from (the sheet's navigation argument). */
    enum class Source {
        ONBOARDING,
        QR_SCAN,
        SETTINGS,
    }
}
