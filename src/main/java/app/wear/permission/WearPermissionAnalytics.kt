package app.wear.permission

import app.analytics.AnalyticsProvider
import analyticsparams.AnalyticsParamsFactory

internal class WearPermissionAnalytics(
    private val analyticsProvider: AnalyticsProvider,
) {

    /**
     * The status string is passed through unchanged under the "Outcome" key; both events share
     * this key.
     */
    fun trackPermissionRequestOutcome(permissionResultStatus: String) {
        val params = AnalyticsParamsFactory.paramsOf("Outcome", permissionResultStatus)

        // The event names are fixed strings, so renaming one starts a separate event series.
        analyticsProvider.tracker().trackEvent(
            "MFA Wear Permission Request Finished",
            params,
        )
    }

    fun trackPermissionCheckOutcome(permissionResultStatus: String) {
        val params = AnalyticsParamsFactory.paramsOf("Outcome", permissionResultStatus)

        analyticsProvider.tracker().trackEvent(
            "MFA Wear Permission Check Finished",
            params,
        )
    }
}
