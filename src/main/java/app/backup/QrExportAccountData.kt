/*
 * Models one exported account as JSON that Gson maps through short serialized names, with an
 * optional nested folder placement. Every constructor parameter has a default, so Kotlin emits a
 * no-argument constructor, and keys missing from the JSON keep null, zero or false.
 */
package app.backup

import com.google.gson.annotations.SerializedName

class QrExportAccountData(
    @SerializedName("aId") val accountID: String? = null,
    @SerializedName("lUId") val lmiUserId: String? = null,
    @SerializedName("iN") val issuerName: String? = null,
    @SerializedName("oIN") val originalIssuerName: String? = null,
    @SerializedName("uN") val userName: String? = null,
    @SerializedName("oUN") val originalUserName: String? = null,
    @SerializedName("s") val secret: String? = null,
    @SerializedName("tS") val timeStep: Int = 0,
    @SerializedName("d") val digits: Int = 0,
    @SerializedName("cT") val creationTimestamp: Long = 0L,
    @SerializedName("iF") val isFavorite: Boolean = false,
    @SerializedName("a") val algorithm: String? = null,
    @SerializedName("fD") val folderData: FolderData? = null
) {
    /**
     * Declared in the body with a fixed false initializer, so it can't be set through the
     * constructor; a true value comes from Gson filling the field from the pN key.
     */
    @SerializedName("pN")
    val isPushNotification: Boolean = false

    // isPushNotification is not a constructor parameter, so equality and the string form are written out.
    override fun equals(other: Any?): Boolean {
        // Compares all fourteen properties, including the nested FolderData by its generated
        // equality; the order only affects how soon a mismatch returns.
        if (this === other) return true
        if (other !is QrExportAccountData) return false
        if (accountID != other.accountID) return false
        if (lmiUserId != other.lmiUserId) return false
        if (issuerName != other.issuerName) return false
        if (originalIssuerName != other.originalIssuerName) return false
        if (userName != other.userName) return false
        if (originalUserName != other.originalUserName) return false
        if (isPushNotification != other.isPushNotification) return false
        if (secret != other.secret) return false
        if (timeStep != other.timeStep) return false
        if (digits != other.digits) return false
        if (creationTimestamp != other.creationTimestamp) return false
        if (isFavorite != other.isFavorite) return false
        if (algorithm != other.algorithm) return false
        if (folderData != other.folderData) return false
        return true
    }

    /**
     * Uses the same fourteen properties as equals, so equal objects hash alike, and a null
     * property adds 0. Each step multiplies the running value by 31 before adding: with accountID
     * hashing to h and lmiUserId null, the second step gives 31*h + 0. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = accountID?.hashCode() ?: 0
        result = 31 * result + (lmiUserId?.hashCode() ?: 0)
        result = 31 * result + (issuerName?.hashCode() ?: 0)
        result = 31 * result + (originalIssuerName?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (originalUserName?.hashCode() ?: 0)
        result = 31 * result + isPushNotification.hashCode()
        result = 31 * result + (secret?.hashCode() ?: 0)
        // timeStep and digits are Ints and are added as they are, while the Long and Boolean
        // fields go through their own hashCode.
        result = 31 * result + timeStep
        result = 31 * result + digits
        result = 31 * result + creationTimestamp.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + (algorithm?.hashCode() ?: 0)
        result = 31 * result + (folderData?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the same fourteen properties as equals, in the same order.
     */
    override fun toString(): String =
        "QrExportAccountData(accountID=$accountID, lmiUserId=$lmiUserId, issuerName=$issuerName, " +
            "originalIssuerName=$originalIssuerName, userName=$userName, originalUserName=$originalUserName, " +
            "isPushNotification=$isPushNotification, secret=$secret, timeStep=$timeStep, digits=$digits, " +
            "creationTimestamp=$creationTimestamp, isFavorite=$isFavorite, algorithm=$algorithm, " +
            "folderData=$folderData)"

    /**
     * Its generated equals and hashCode feed those of the enclosing class. positionInFolder stays
     * null when the position key is absent.
     */
    data class FolderData(
        @SerializedName("folderId")
        val folderId: Int,
        @SerializedName("position")
        val positionInFolder: Int?
    )
}
