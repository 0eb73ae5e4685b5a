/*
 * Describes a TOTP request as a RequestInfo in which providerName is the domain and accountId is
 * the userName. The separate accountID parameter is not what accountId returns, but it still takes
 * part in comparison, hashing and printing.
 */
package app.push.request

class TotpRequestInfo(
    override val expirationDeviceTimeMs: Long,
    val domain: String,
    val userName: String,
    val accountID: String,
    override val requestToken: String,
) : RequestInfo {
    override val providerName = domain
    override val accountId = userName

    /**
     * Returns false at the first of the five constructor values that differs. The derived
     * providerName and accountId are left out because they copy domain and userName.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TotpRequestInfo) return false

        if (domain != other.domain) return false
        if (userName != other.userName) return false
        if (accountID != other.accountID) return false
        if (expirationDeviceTimeMs != other.expirationDeviceTimeMs) return false
        if (requestToken != other.requestToken) return false

        return true
    }

    /**
     * Hashes the same five values in the order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = domain.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + accountID.hashCode()
        result = 31 * result + expirationDeviceTimeMs.hashCode()
        result = 31 * result + requestToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClsTotpRequestInfo(" +
                "domain=$domain, " +
                "userName=$userName, " +
                "accountID=$accountID, " +
                "expirationDeviceTimeMs=$expirationDeviceTimeMs, " +
                "requestToken=$requestToken"+
            ")"
    }
}
