/*
 * Describes one TOTP account as it is written to a backup, together with the folder that holds it.
 */
package app.backup4

import app.database.Totp

data class BackupableAccount(
  val accountID: String,
  val linkedUserId: String?,
  val issuerName: String,
  val originalIssuerName: String,
  val userName: String,
  val originalUserName: String,
  val secret: String,
  val timeStep: Int,
  val digits: Int,
  val creationTimestamp: Long,
  val algorithm: Totp.HashAlgorithm,

  val folderData: FolderData,
) {
  /**
   * positionInFolder stays null when no index within the folder could be found for the account.
   */
  data class FolderData(
    val folderId: Int,
    val positionInFolder: Int?,
  )
}
