/*
 * Sends analytics events recording the outcome of a watch permission request or check. Each event
 * carries the given status string under an "Outcome" property.
 */
package app.wear.permission

import app.analytics.AnalyticsProvider
import com.segment.analytics.Properties

class WearPermissionAnalytics(
    val analyticsProvider: AnalyticsProvider,
) {

    /**
     * Both methods build identical properties and differ only in the event name sent.
     */
    fun trackPermissionRequestOutcome(permissionResultStatus: String) {
        val params = Properties().putValue("Outcome", permissionResultStatus)

        analyticsProvider.client.track(
            "MFA Wear Permission Request Finished",
            params,
        )
    }

    fun trackPermissionCheckOutcome(permissionResultStatus: String) {
        val params = Properties().putValue("Outcome", permissionResultStatus)

        analyticsProvider.client.track(
            "MFA Wear Permission Check Finished",
            params,
        )
    }
}
