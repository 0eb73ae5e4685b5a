/*
 * Sends Cloud Sync events through the provider's Segment client, with one track call per method.
 * The mutable source field is kept for callers to set and read; no method in this class reads it.
 */
package app.analytics

import com.segment.analytics.Properties
import app.common.AnalyticsParamsFactory

class CloudSyncAnalytics(val provider: AnalyticsProvider) {

    companion object {

        /**
         * Does an exact, case-sensitive match against four labels, and a null source returns
         * false. A new set is built on every call.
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
        provider.client.track(
            "Cloud Sync: Confirmation Prompt",
            Properties().apply {
                putValue("Method", "Prompt")
                putValue("Outcome", outcome)
            }
        )
    }

    fun trackEvent(name: String) {
        // Sends only the event name, with no properties.
        provider.client.track(name, null)
    }

    fun trackRestoreFailed(outcome: String?) {
        provider.client.track(
            "Cloud Sync: Restore Failed",
            AnalyticsParamsFactory.create("Outcome", outcome)
        )
    }

    fun trackSessionInfoRequestFailed(outcome: String?) {
        provider.client.track(
            "Cloud Sync: Session Info Request Failed",
            AnalyticsParamsFactory.create("Outcome", outcome)
        )
    }
}
