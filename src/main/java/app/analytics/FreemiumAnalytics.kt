/*
 * Reports freemium access changes as one Segment event. AnalyticsParams.add takes the value first
 * and the key name second.
 */
package app.analytics

import app.analytics.AnalyticsParams

internal class FreemiumAnalytics(val provider: AnalyticsProvider) {

    fun trackAccessChanged(action: String?, accountType: String?) {
        provider.client.track("MFA Freemium Access Changed", AnalyticsParams().apply {
            add(action, "Action")
            add(accountType, "Account Type")
        })
    }
}
