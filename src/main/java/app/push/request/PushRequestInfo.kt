/*
 * Wraps a push payload from RequestInfoResponse, with its options and device info, as a
 * RequestInfo. The account id comes from the payload's userEmail and the provider name is one
 * fixed string, and both are set once at construction.
 */
package app.push.request

import app.auth.api.RequestInfoResponse

class PushRequestInfo(
    override val expirationDeviceTimeMs: Long,
    override val requestToken: String,
    val pushData: RequestInfoResponse.PushData,
    val options: RequestInfoResponse.Options?,
    val deviceInfo: RequestInfoResponse.DeviceInfo?
) : RequestInfo {
    override val providerName = "ExampleVault"
    override val accountId = pushData.userEmail

    /**
     * Only the five constructor values are compared, because providerName and accountId follow
     * from them and need no check of their own.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushRequestInfo) return false

        return expirationDeviceTimeMs == other.expirationDeviceTimeMs &&
                requestToken == other.requestToken &&
                pushData == other.pushData &&
                options == other.options &&
                deviceInfo == other.deviceInfo
    }

    /**
     * A null options or deviceInfo adds 0 to the running 31-based hash.
     */
    override fun hashCode(): Int {
        var result = expirationDeviceTimeMs.hashCode()
        result = 31 * result + requestToken.hashCode()
        result = 31 * result + pushData.hashCode()
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + (deviceInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClsPushRequestInfo(" +
                "expirationDeviceTimeMs=$expirationDeviceTimeMs, " +
                "requestToken=$requestToken, " +
                "pushData=$pushData, " +
                "options=$options, "+
                "deviceInfo=$deviceInfo"+
            ")"
    }
}
