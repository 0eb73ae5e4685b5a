package app.analytics

import Lb.A_2
import app.cloudsync.asText
import com.dranenix.authenticator.shared.logger.LogWarningException
import logging.Logger2

internal class MfaAuthAnalytics(val provider: AnalyticsProvider) {

    companion object {
        /**
         * Shared by every auth event: a fixed "CLS" sender plus both flags rendered via asText.
         */
        internal fun A_2.addCommonProps(
            locationRequired: Boolean?,
            extraAuthRequired: Boolean?
        ) {
            j("CLS", "Sender")
            j(locationRequired.asText(), "Location Required")
            j(extraAuthRequired.asText(), "Extra Auth Required")
        }
    }

    fun trackAuthFailed(
        source: String?,
        reason: String?,
        isLocationRequired: Boolean?,
        isExtraAuthRequired: Boolean?
    ) {
        provider.client.g("MFA Authentication Failed", A_2().apply {
            j(source, "Source")
            j(reason, "Reason")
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
        provider.client.g("MFA Authentication Request Received",
            A_2().apply {
                j(deliveryMethod, "Delivery Method")
                addCommonProps(isLocationRequired, isExtraAuthRequired)
                // A null or empty domain is never sent. A warning is logged instead, naming uId if
                // present, else aId.
                if (domain.isNullOrEmpty()) {
                    val exception = if (!uId.isNullOrEmpty()) {
                        LogWarningException("domain is none, uId = $uId")

                    } else if (!aId.isNullOrEmpty()) {
                        LogWarningException("domain is none, aId = $aId")
                    } else {
                        LogWarningException("domain is none")
                    }
                    // The event is still sent, just without a Domain property.
                    Logger2.logWarning("tagchallenge", exception)
                } else {
                    j(domain, "Domain")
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
        provider.client.g("MFA Authentication Request Viewed", A_2().apply {
            j(source, "Source")
            j(deliveryMethod, "Delivery Method")
            addCommonProps(isLocationRequired, isExtraAuthRequired)
            // Unlike trackRequestReceived, an empty domain is still sent here; only null is
            // dropped.
            if (domain != null) {
                j(domain, "Domain")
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
        // Null leaves Authentication Method out, "Fingerprint" becomes "Biometrics", and any other
        // value "Pattern".
        val typeOfAuth: String? = when(authenticationMethod) {
            null -> null
            "Fingerprint" -> "Biometrics"
            else -> "Pattern"
        }
        provider.client.g(
            "MFA Authentication Response Sent",
            A_2().apply {
                j(source, "Source")
                j(action, "Action")
                addCommonProps(isLocationRequired, isExtraAuthRequired)
                if (domain != null) {
                    j(domain, "Domain")
                }
                typeOfAuth?.let {j(it, "Authentication Method")}
            })
    }
}
