package app.database

/** Room entity of table `Totp` (schema of AuthenticatorDatabase version 5). */
data class Totp(
    @JvmField val secretKey: String,
    @JvmField val displayedIssuer: String,
    @JvmField val displayedAccountName: String,
    @JvmField val period: Int,
    @JvmField val digits: Int,
    @JvmField val algorithm: HashAlgorithm,
    @JvmField val localId: Int,
    @JvmField val creationTimestamp: Long,
    @JvmField val totpToPushId: String,
    @JvmField val clsId: String?,
    @JvmField val originalIssuer: String,
    @JvmField val originalAccountName: String,
    @JvmField val folderId: Int,
) {
    enum class HashAlgorithm {
        SHA1,
        SHA256,
        SHA512;

        companion object {
            /** The algorithm named, in any case; null for an unknown name. */
            fun find(name: String): HashAlgorithm? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
        }
    }
}
