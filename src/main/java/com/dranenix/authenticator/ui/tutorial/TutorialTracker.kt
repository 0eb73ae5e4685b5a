package com.dranenix.authenticator.ui.tutorial

import androidx.annotation.Keep
import javax.inject.Inject

class TutorialTracker @Inject constructor(private val analyticsProvider: AnalyticsProvider) {

    /**
     * pageNumber is passed through as given. source is sent by its segmentValue, for example
     * "Settings".
     */
    fun trackTutorialFinished(pageNumber: Int, source: Source) {
        val params = AnalyticsParams()
        params.add(pageNumber, "Page number")
        params.add(source.segmentValue, "Source")
        analyticsProvider.analytics.track("MFA Setup Tutorial Finished", params)
    }

    @Keep
    enum class Source(val segmentValue: String) {
        ONBOARDING("Onboarding"),
        SETTINGS("Settings")
    }
}
