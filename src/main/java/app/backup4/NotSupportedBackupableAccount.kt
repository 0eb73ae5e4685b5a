/*
 * Immutable data class holding an issuer string and a name string.
 */
package app.backup4

data class NotSupportedBackupableAccount(
    val issuer: String,
    val name: String,
)
