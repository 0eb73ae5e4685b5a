package app.wear.challenge

import app.analytics.MfaAuthAnalytics
import app.camera.quirks.ExifCompatHelper
import app.icons.IconCacheFactory
import app.storage.BinarySink
import com.dranenix.authenticator.shared.wear.data.challenge.proto.ChallengeViewedTrackingPropsPayloadOuterClass.ChallengeViewedTrackingPropsPayload

/**
 * Helper class for handling the ChallengeViewedTrackingProps payload
 * coming through from Wear.
 */
class ChallengeViewedTrackingHandler(
    private val trackingContext: ExifCompatHelper,
    iconCacheFactory: IconCacheFactory
) : BinarySink {

    /**
     * Records a viewed event for every payload received. The cast throws ClassCastException when
     * trackingContext.delegate is not an MfaAuthAnalytics. A malformed payload makes parseFrom
     * throw.
     */
    override fun write(nodeId: String, content: ByteArray) {
        ChallengeViewedTrackingPropsPayload.parseFrom(content).run {
            (trackingContext.delegate as MfaAuthAnalytics).trackRequestViewed(
                clientURL = "Watch",
                authType = "Push",
                domain = domain,
                factor = null,
                requireExtraAuth = requireExtraAuth
            )
        }
    }
}
