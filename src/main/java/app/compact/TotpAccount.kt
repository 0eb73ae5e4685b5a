package app.compact

import app.database.Totp

/**
 * Account entry listed in GetAccountsResponse.accounts: what the watch needs to show its codes.
 */
data class TotpAccount(
    val id: Int,
    val secret: String,
    val issuer: String,
    val accountName: String,
    val period: Int,
    val digits: Int,
    val algorithm: Totp.HashAlgorithm,
    val iconId: Int?,
    val folderInfo: FolderInfo
) {
    data class FolderInfo(
        val folderId: Int,
        val position: Int
    )
}
