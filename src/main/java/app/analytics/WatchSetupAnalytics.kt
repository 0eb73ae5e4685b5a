/*
 * Reports watch setup screens being viewed or clicked. Both events carry a fixed Source of
 * "Settings", and AnalyticsParams.add takes the value first and the key name second.
 */
package app.analytics

import app.analytics.AnalyticsParams

internal class WatchSetupAnalytics(val provider: AnalyticsProvider) {

    fun trackSetupClicked(screen: String?, action: String?) {
        provider.client.track("MFA Watch Setup Clicked", AnalyticsParams().apply {
            add("Settings", "Source")
            add(screen, "Screen")
            add(action, "Action")
        })
    }

    fun trackSetupViewed(screen: String?) {
        provider.client.track("MFA Watch Setup Viewed", AnalyticsParams().apply {
            add("Settings", "Source")
            add(screen, "Screen")
        })
    }
}
