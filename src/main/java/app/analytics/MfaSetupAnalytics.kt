/*
 * Reports authentication setup failures. The Source value is taken from currentSource, which
 * callers set before calling trackSetupFailed.
 */
package app.analytics

import com.segment.analytics.Properties

internal class MfaSetupAnalytics(val provider: AnalyticsProvider) {

    /**
     * Starts as an empty string, so a failure tracked before it is set sends an empty Source.
     */
    internal var currentSource: String = ""

    fun trackSetupFailed(authMethod: String?, reason: String?) {
        provider.client.track("MFA Authentication Setup Failed", Properties().apply {
            putValue("Authentication Method", authMethod)
            putValue("Source", currentSource)
            putValue("Reason", reason)
        })
    }
}
