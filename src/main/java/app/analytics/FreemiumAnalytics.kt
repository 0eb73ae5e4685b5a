package app.analytics

import Lb.A_2

internal class FreemiumAnalytics(val provider: AnalyticsProvider) {

    /**
     * Both arguments go out unchanged as Action and Account Type.
     */
    fun trackAccessChanged(action: String?, accountType: String?) {
        provider.client.g("MFA Freemium Access Changed", A_2().apply {
            j(action, "Action")
            j(accountType, "Account Type")
        })
    }
}
