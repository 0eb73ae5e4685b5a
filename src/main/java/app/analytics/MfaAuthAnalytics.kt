/*
 * Sends Segment events for four stages of an authentication request: received, viewed, response
 * sent and failed. Each method builds a Properties map and calls track once on the provider's
 * client. addCommonProps adds a fixed Sender value and the location and extra-auth flags,
 * converted to text by asText, so all four events share those three keys.
 */
package app.analytics

import com.segment.analytics.Properties
import app.cloudsync.asText
import com.dranenix.authenticator.shared.logger.LogWarningException
import logging.Logger2

class MfaAuthAnalytics(val provider: AnalyticsProvider) {

    companion object {
        /**
         * Extension on Properties, placed in the companion so other classes in the module can add
         * the same shared keys.
         */
        internal fun Properties.addCommonProps(
            locationRequired: Boolean?,
            extraAuthRequired: Boolean?
        ) {
            putValue("Sender", "CLS")
            putValue("Location Required", locationRequired.asText())
            putValue("Extra Auth Required", extraAuthRequired.asText())
        }
    }

    fun trackAuthFailed(
        source: String?,
        reason: String?,
        isLocationRequired: Boolean?,
        isExtraAuthRequired: Boolean?
    ) {
        provider.client.track("MFA Authentication Failed", Properties().apply {
            putValue("Source", source)
            putValue("Reason", reason)
            addCommonProps(isLocationRequired, isExtraAuthRequired)
        })
    }

    fun trackRequestReceived(
        isLocationRequired: Boolean?,
        isExtraAuthRequired: Boolean?,
        deliveryMethod: String?,
        domain: String?,
        uId: String?,
        aId: String?
    ) {
        provider.client.track("MFA Authentication Request Received",
            Properties().apply {
                putValue("Delivery Method", deliveryMethod)
                addCommonProps(isLocationRequired, isExtraAuthRequired)
                // A null or empty domain is not sent. Instead a warning is logged that names uId
                // if it is non-empty, otherwise aId, otherwise neither. The event is still
                // tracked, just without a Domain key.
                if (domain.isNullOrEmpty()) {
                    val exception = if (!uId.isNullOrEmpty()) {
                        LogWarningException("domain is none, uId = $uId")

                    } else if (!aId.isNullOrEmpty()) {
                        LogWarningException("domain is none, aId = $aId")
                    } else {
                        LogWarningException("domain is none")
                    }
                    Logger2.logWarning("tagchallenge", exception)
                } else {
                    putValue("Domain", domain)
                }
            })
    }

    fun trackRequestViewed(
        source: String?,
        deliveryMethod: String?,
        domain: String?,
        isLocationRequired: Boolean?,
        isExtraAuthRequired: Boolean?
    ) {
        provider.client.track("MFA Authentication Request Viewed", Properties().apply {
            putValue("Source", source)
            putValue("Delivery Method", deliveryMethod)
            addCommonProps(isLocationRequired, isExtraAuthRequired)
            // Unlike trackRequestReceived, an empty domain string is still sent here. Only null is
            // dropped, and nothing is logged.
            if (domain != null) {
                putValue("Domain", domain)
            }
        })
    }

    fun trackResponseSent(
        isLocationRequired: Boolean?,
        isExtraAuthRequired: Boolean?,
        source: String?,
        action: String?,
        domain: String?,
        authenticationMethod: String?
    ) {
        // Maps the method to a label: "Fingerprint" becomes "Biometrics", and any other non-null
        // value, even an empty string, becomes "Pattern". A null method leaves the Authentication
        // Method key out.
        val typeOfAuth: String? = when(authenticationMethod) {
            null -> null
            "Fingerprint" -> "Biometrics"
            else -> "Pattern"
        }
        provider.client.track(
            "MFA Authentication Response Sent",
            Properties().apply {
                putValue("Source", source)
                putValue("Action", action)
                addCommonProps(isLocationRequired, isExtraAuthRequired)
                if (domain != null) {
                    putValue("Domain", domain)
                }
                typeOfAuth?.let {putValue("Authentication Method", it)}
            })
    }
}
