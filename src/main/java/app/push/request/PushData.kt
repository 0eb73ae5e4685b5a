/*
 * Holds one push request as Gson reads it from JSON. Each constructor field is bound to its
 * snake_case key, except requestToken, which keeps its camelCase key. Most fields are nullable
 * because the payload may leave them out, while requestToken and the three Long times are declared
 * non-null. equals, hashCode and toString are written by hand over all eighteen fields, so a field
 * added to the constructor must be added to all three or it will be ignored by comparison, hashing
 * or logging.
 */
package app.push.request

import com.google.gson.annotations.SerializedName

class PushData(
    @field:SerializedName("requestToken")
    val requestToken: String,

    @field:SerializedName("require_extra_auth")
    val requireExtraAuth: String?,

    @field:SerializedName("require_gps")
    val requireGps: String?,

    @field:SerializedName("browser_type")
    val browserType: String?,

    @field:SerializedName("platform_type")
    val platformType: String?,

    @field:SerializedName("city")
    val city: String?,

    @field:SerializedName("country_name")
    val countryName: String?,

    @field:SerializedName("remote_ip")
    val remoteIp: String?,

    @field:SerializedName("user_email")
    val userEmail: String?,

    @field:SerializedName("domain")
    val domain: String?,

    @field:SerializedName("user_name")
    val userName: String?,

    @field:SerializedName("latitude")
    val latitude: Double?,

    @field:SerializedName("longitude")
    val longitude: Double?,

    @field:SerializedName("user_id")
    val userId: String?,

    @field:SerializedName("account_id")
    val accountId: String?,

    @field:SerializedName("request_time")
    val requestTime: Long,

    @field:SerializedName("request_timeout")
    val requestTimeout: Long,

    @field:SerializedName("server_time")
    val serverTime: Long,
) {

    /**
     * Two instances are equal only when all eighteen fields match, and nullable fields match when
     * both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushData) return false

        // latitude and longitude are cast to Any? so the comparison uses Double.equals instead of
        // IEEE ==. Two NaN values then count as equal and 0.0 differs from -0.0, which agrees with
        // Double.hashCode in hashCode.
        return requestToken == other.requestToken &&
                requireExtraAuth == other.requireExtraAuth &&
                requireGps == other.requireGps &&
                browserType == other.browserType &&
                platformType == other.platformType &&
                city == other.city &&
                countryName == other.countryName &&
                remoteIp == other.remoteIp &&
                userEmail == other.userEmail &&
                domain == other.domain &&
                userName == other.userName &&
                (latitude as Any?) == other.latitude &&
                (longitude as Any?) == other.longitude &&
                userId == other.userId &&
                accountId == other.accountId &&
                requestTime == other.requestTime &&
                requestTimeout == other.requestTimeout &&
                serverTime == other.serverTime
    }

    /**
     * Folds the fields in constructor order with a multiply-by-31 step and lets Int overflow wrap,
     * and a null field hashes to 0. For example, if requestToken hashes to 5 and requireExtraAuth
     * is null, the result after two steps is 31 * 5 + 0 = 155.
     */
    override fun hashCode(): Int {
        var result = requestToken.hashCode()
        result = 31 * result + requireExtraAuth.hashCode()
        result = 31 * result + requireGps.hashCode()
        result = 31 * result + browserType.hashCode()
        result = 31 * result + platformType.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + countryName.hashCode()
        result = 31 * result + remoteIp.hashCode()
        result = 31 * result + userEmail.hashCode()
        result = 31 * result + domain.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + requestTime.hashCode()
        result = 31 * result + requestTimeout.hashCode()
        result = 31 * result + serverTime.hashCode()
        return result
    }

    /**
     * Prints under the label ClsPushData, and several labels differ from the property names
     * (browser, platform, country, ip, email, username), so search logs by these labels.
     */
    override fun toString(): String {
        return "ClsPushData(" +
                "requestToken=$requestToken, " +
                "requireExtraAuth=$requireExtraAuth, " +
                "requireGps=$requireGps, " +
                "browser=$browserType, " +
                "platform=$platformType, " +
                "city=$city, "+
                "country=$countryName, "+
                "ip=$remoteIp, "+
                "email=$userEmail, "+
                "domain=$domain, "+
                "username=$userName, "+
                "latitude=$latitude, "+
                "longitude=$longitude, "+
                "userId=$userId, "+
                "accountId=$accountId, "+
                "requestTime=$requestTime, "+
                "requestTimeout=$requestTimeout, "+
                "serverTime=$serverTime"+
            ")"
    }
}
