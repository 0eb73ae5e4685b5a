package app.analytics

import Lb.A_2

internal class WatchSetupAnalytics(val provider: AnalyticsProvider) {

    fun trackSetupClicked(screen: String?, action: String?) {
        provider.client.g("MFA Watch Setup Clicked", A_2().apply {
            // Source is fixed to "Settings" for every watch setup event.
            j("Settings", "Source")
            j(screen, "Screen")
            j(action, "Action")
        })
    }

    /**
     * Carries only Source and Screen, no Action.
     */
    fun trackSetupViewed(screen: String?) {
        provider.client.g("MFA Watch Setup Viewed", A_2().apply {
            j("Settings", "Source")
            j(screen, "Screen")
        })
    }
}
