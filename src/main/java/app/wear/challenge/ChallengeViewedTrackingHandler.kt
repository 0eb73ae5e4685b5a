package app.wear.challenge

import app.analytics.MfaAuthAnalytics
import app.storage.BinarySink
import com.dranenix.authenticator.shared.wear.data.challenge.proto.ChallengeViewedTrackingPropsPayloadOuterClass.ChallengeViewedTrackingPropsPayload

/**
 * Helper class for handling the ChallengeViewedTrackingProps payload
 * coming through from Wear.
 */
internal class ChallengeViewedTrackingHandler(
    private val analytics: MfaAuthAnalytics
) : BinarySink {

    /**
     * Records a viewed event for every payload received. A malformed payload makes parseFrom
     * throw.
     */
    override fun write(name: String?, data: ByteArray) {
        ChallengeViewedTrackingPropsPayload.parseFrom(data).run {
            analytics.trackRequestViewed(
                source = "Watch",
                deliveryMethod = "Push",
                domain = domain,
                isLocationRequired = null,
                isExtraAuthRequired = requireExtraAuth
            )
        }
    }
}
