/*
 * Gson model for one service entry: name, secret, group id, an OTP configuration and an order
 * position, with nested models for the last two. Each class compares all of its fields and
 * combines their hashes with the 31-multiplier scheme, in which a null field adds 0.
 */
package app.otp

import com.google.gson.annotations.SerializedName

class ServiceEntry {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("secret")
    var secret: String? = null

    @SerializedName("groupId")
    var groupId: String? = null

    @SerializedName("otp")
    var otp: OtpConfig? = null

    @SerializedName("order")
    var order: GroupOrder? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceEntry) return false
        return name == other.name &&
                secret == other.secret &&
                groupId == other.groupId &&
                otp == other.otp &&
                order == other.order
    }

    /**
     * With only name set, the hash is name.hashCode() multiplied by 31 four times, since every
     * null term adds 0.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * (31 * name.hashCode() + secret.hashCode()) + groupId.hashCode()) + otp.hashCode()) + order.hashCode()

    override fun toString(): String =
        "Service(name=$name, secret=$secret, groupId=$groupId, otp=$otp, groupOrder=$order)"

    /**
     * Wraps a position whose hash is the position value itself; for example, position 3 hashes to
     * 3.
     */
    class GroupOrder {
        @SerializedName("position")
        var position: Int = 0


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GroupOrder) return false
            return position == other.position
        }

        override fun hashCode(): Int =
            position

        override fun toString(): String =
            "Order(position=$position)"
    }

    /**
     * OTP parameters as read from JSON. digits and period are nullable, so they stay null when the
     * JSON omits them instead of becoming 0.
     */
    class OtpConfig {
        @SerializedName("tokenType")
        var tokenType: String? = null

        @SerializedName("label")
        var label: String? = null

        @SerializedName("issuer")
        var issuer: String? = null

        @SerializedName("account")
        var account: String? = null

        @SerializedName("digits")
        var digits: Int? = null

        @SerializedName("period")
        var period: Int? = null

        @SerializedName("algorithm")
        var algorithm: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OtpConfig) return false
            return tokenType == other.tokenType &&
                    label == other.label &&
                    issuer == other.issuer &&
                    account == other.account &&
                    digits == other.digits &&
                    period == other.period &&
                    algorithm == other.algorithm
        }

        /**
         * A null digits or period adds 0, the same as a value of 0, so those two cases hash alike
         * even though they are not equal.
         */
        override fun hashCode(): Int =
            31 * (31 * (31 * (31 * (31 * (31 * tokenType.hashCode() + label.hashCode()) + issuer.hashCode()) + account.hashCode()) + digits.hashCode()) + period.hashCode()) + algorithm.hashCode()

        override fun toString(): String =
            "Otp(type=$tokenType, label=$label, issuer=$issuer, account=$account, digits=$digits, period=$period, algorithm=$algorithm)"
    }
}
