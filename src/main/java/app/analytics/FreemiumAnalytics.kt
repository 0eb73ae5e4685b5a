package app.analytics

import app.analytics.AnalyticsParams as A_2

internal class FreemiumAnalytics(val provider: AnalyticsProvider) {

    /**
     * Both arguments go out unchanged as Action and Account Type.
     */
    fun trackAccessChanged(action: String?, accountType: String?) {
        provider.client.track("MFA Freemium Access Changed", A_2().apply {
            add(action, "Action")
            add(accountType, "Account Type")
        })
    }
}
