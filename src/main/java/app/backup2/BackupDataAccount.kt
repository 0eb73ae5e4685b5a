package app.backup2

data class BackupDataAccount(
    @W6.b_2("accountID")
    val accountID: String?,
    @W6.b_2("lmiUserId")
    val lmiUserId: String?,
    @W6.b_2("issuerName")
    val issuerName: String?,
    @W6.b_2("originalIssuerName")
    val originalIssuerName: String?,
    @W6.b_2("userName")
    val userName: String?,
    @W6.b_2("originalUserName")
    val originalUserName: String?,
    @W6.b_2("pushNotification")
    val isPushNotification: Boolean = false,
    @W6.b_2("secret")
    val secret: String?,
    @W6.b_2("timeStep")
    val timeStep: Int,
    @W6.b_2("digits")
    val digits: Int,
    @W6.b_2("creationTimestamp")
    val creationTimestamp: Long,
    @W6.b_2("isFavorite")
    val isFavorite: Boolean,
    @W6.b_2("algorithm")
    val algorithm: String?,
    @W6.b_2("folderData")
    val folderData: FolderData?,
) {

    /**
     * Sets every field to null, false or 0, so such an account has no secret, zero digits and a
     * zero time step.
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
        @W6.b_2("folderId")
        val folderId: Int,
        @W6.b_2("position")
        val position: Int?,
    ) {

        // Labels position as positionInFolder, which differs from the property name.
        override fun toString(): String =
            "FolderData(folderId=$folderId, positionInFolder=$position)"
    }
}
