package app.analytics

import Lb.A_2
import app.common.AnalyticsParamsFactory

internal class CloudSyncAnalytics(private val provider: AnalyticsProvider) {

    companion object {

        /**
         * Exact, case-sensitive match against these four names; null is never allowed.
         */
        internal fun isAllowedSource(source: String?): Boolean = source in setOf(
            "Settings",
            "Prompt",
            "Security Checkup",
            "Security Checkup Promotion",
        )
    }

    var source: String? = null

    fun trackConfirmationPrompt(outcome: String?) {
        provider.client.g(
            "Cloud Sync: Confirmation Prompt",
            A_2().apply {
                // Method is always "Prompt" here, whatever the outcome.
                j("Prompt", "Method")
                j(outcome, "Outcome")
            }
        )
    }

    fun trackEvent(name: String?) {
        // Sends the bare event name with no properties.
        provider.client.g(name, null)
    }

    fun trackRestoreFailed(outcome: String?) {
        provider.client.g(
            "Cloud Sync: Restore Failed",
            AnalyticsParamsFactory.create("Outcome", outcome)
        )
    }

    fun trackSessionInfoRequestFailed(outcome: String?) {
        provider.client.g(
            "Cloud Sync: Session Info Request Failed",
            AnalyticsParamsFactory.create("Outcome", outcome)
        )
    }
}
