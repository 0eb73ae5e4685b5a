/*
 * Gson model of one backed-up account, holding its identity, display names, secret and code
 * parameters, plus optional folder placement.
 */
package app.backup2

import com.google.gson.annotations.SerializedName

data class BackupDataAccount(
    @SerializedName("accountID")
    val accountID: String?,
    @SerializedName("lmiUserId")
    val lmiUserId: String?,
    @SerializedName("issuerName")
    val issuerName: String?,
    @SerializedName("originalIssuerName")
    val originalIssuerName: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("originalUserName")
    val originalUserName: String?,
    @SerializedName("pushNotification")
    val isPushNotification: Boolean = false,
    @SerializedName("secret")
    val secret: String?,
    @SerializedName("timeStep")
    val timeStep: Int,
    @SerializedName("digits")
    val digits: Int,
    @SerializedName("creationTimestamp")
    val creationTimestamp: Long,
    @SerializedName("isFavorite")
    val isFavorite: Boolean,
    @SerializedName("algorithm")
    val algorithm: String?,
    @SerializedName("folderData")
    val folderData: FolderData?,
) {

    /**
     * Gives every field null, false or zero, so the class has a no-argument constructor, which
     * Gson uses when one exists; JSON keys that are absent then keep these values, including 0 for
     * timeStep and digits.
     */
    constructor() : this(
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        null,
        0,
        0,
        0,
        false,
        null,
        null,
    )

    data class FolderData(
        @SerializedName("folderId")
        val folderId: Int,
        @SerializedName("position")
        val position: Int?,
    ) {

        // Prints position under the name positionInFolder, which differs from both the property
        // and its JSON key.
        override fun toString(): String =
            "FolderData(folderId=$folderId, positionInFolder=$position)"
    }
}
