/*
 * Reports a finished tutorial to analytics, with the page number reached and the place the
 * tutorial was opened from.
 */
package com.dranenix.authenticator.ui.tutorial

import androidx.annotation.Keep
import app.analytics.AnalyticsProvider
import com.segment.analytics.Properties
import javax.inject.Inject

class TutorialTracker @Inject constructor(private val analyticsProvider: AnalyticsProvider) {

    fun trackTutorialFinished(pageNumber: Int, source: Source) {
        val params = Properties()
        params.putValue("Page number", pageNumber)
        params.putValue("Source", source.segmentValue)
        analyticsProvider.client.track("MFA Setup Tutorial Finished", params)
    }

    @Keep
    enum class Source(val segmentValue: String) {
        ONBOARDING("Onboarding"),
        SETTINGS("Settings")
    }
}
