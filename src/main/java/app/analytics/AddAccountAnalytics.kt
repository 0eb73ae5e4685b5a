package app.analytics

import Lb.A_2
import app.common.AnalyticsParamsFactory
import org.json.JSONObject

internal class AddAccountAnalytics(val provider: AnalyticsProvider) {

    /**
     * Source is non-null here, unlike the other parameters in this class.
     */
    fun trackAddClicked(
        source: String,
        action: String?
    ) {
        provider.client.g("MFA Add Account Clicked", A_2().apply {
            j(source, "Source")
            j(action, "Action")
        })
    }

    fun trackAddFailed(
        addMethod: String?,
        codeType: String?,
        step: String?,
        description: String?,
        extraInfo: String?
    ) {
        // Reason is sent as a JSON object rather than a string; Extra Info appears only when
        // non-null.
        val reason = JSONObject().apply {
            // With org.json, putting null removes the key, so Reason can end up as an empty
            // object.
            put("Description", description)
            if (extraInfo != null) {
                put("Extra Info", extraInfo)
            }
        }
        provider.client.g("MFA Add Account Failed", A_2().apply {
            j(reason, "Reason")
            j(addMethod, "Add Method")
            j(step, "Step")
            j(codeType, "Code Type")
        })
    }

    fun trackPairInitiated(
        addMethod: String?,
        codeType: String?
    ) {
        provider.client.g("MFA Account Pair Initiated", A_2().apply {
            j(addMethod, "Add Method")
            j(codeType, "Code Type")
        })
    }

    /**
     * A single Action property, built by the shared factory.
     */
    fun trackReviewActionClicked(action: String?) {
        provider.client.g(
            "MFA Review Screen Action Clicked",
            AnalyticsParamsFactory.create("Action", action)
        )
    }

    fun trackSendReviewActionClicked(action: String?) {
        provider.client.g(
            "MFA Send Review Screen Action Clicked",
            AnalyticsParamsFactory.create("Action", action)
        )
    }

    fun trackSendSuggestionActionClicked(action: String?) {
        provider.client.g(
            "MFA Send Suggestion Screen Action Clicked",
            AnalyticsParamsFactory.create("Action", action)
        )
    }
}
