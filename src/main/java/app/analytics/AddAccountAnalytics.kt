/*
 * Sends Segment events for the add-account flow through the client held by the given
 * AnalyticsProvider. Each method builds one property map and calls track once, and no state is
 * kept between calls. Most methods fill a Properties map directly. The three review and suggestion
 * methods pass a single Action pair through AnalyticsParamsFactory instead.
 */
package app.analytics

import com.segment.analytics.Properties
import app.common.AnalyticsParamsFactory
import org.json.JSONObject

class AddAccountAnalytics(val provider: AnalyticsProvider) {

    fun trackAddClicked(
        source: String,
        action: String?
    ) {
        provider.client.track("MFA Add Account Clicked", Properties().apply {
            putValue("Source", source)
            putValue("Action", action)
        })
    }

    fun trackAddFailed(
        addMethod: String?,
        codeType: String?,
        step: String?,
        description: String?,
        extraInfo: String?
    ) {
        // Description and the optional Extra Info are nested as one JSON object under Reason.
        // Extra Info is left out of that object entirely when it is null, rather than being
        // written as null.
        val reason = JSONObject().apply {
            put("Description", description)
            if (extraInfo != null) {
                put("Extra Info", extraInfo)
            }
        }
        provider.client.track("MFA Add Account Failed", Properties().apply {
            putValue("Reason", reason)
            putValue("Add Method", addMethod)
            putValue("Step", step)
            putValue("Code Type", codeType)
        })
    }

    fun trackPairInitiated(
        addMethod: String?,
        codeType: String?
    ) {
        provider.client.track("MFA Account Pair Initiated", Properties().apply {
            putValue("Add Method", addMethod)
            putValue("Code Type", codeType)
        })
    }

    fun trackReviewActionClicked(action: String?) {
        provider.client.track(
            "MFA Review Screen Action Clicked",
            AnalyticsParamsFactory.create("Action", action)
        )
    }

    fun trackSendReviewActionClicked(action: String?) {
        provider.client.track(
            "MFA Send Review Screen Action Clicked",
            AnalyticsParamsFactory.create("Action", action)
        )
    }

    fun trackSendSuggestionActionClicked(action: String?) {
        provider.client.track(
            "MFA Send Suggestion Screen Action Clicked",
            AnalyticsParamsFactory.create("Action", action)
        )
    }
}
