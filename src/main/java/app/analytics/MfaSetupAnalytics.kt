package app.analytics

import Lb.A_2

internal class MfaSetupAnalytics(private val provider: AnalyticsProvider) {

    /**
     * Sent as "Source" on every failure event; stays empty until a caller sets it.
     */
    internal var currentSource: String = ""

    fun trackSetupFailed(authMethod: String?, reason: String?) {
        provider.client.g("MFA Authentication Setup Failed", A_2().apply {
            j(authMethod, "Authentication Method")
            j(currentSource, "Source")
            j(reason, "Reason")
        })
    }
}
