/*
 * One-shot navigation requests sent by BackupActionsImpl; the two token cases carry the
 * repository's local key.
 */
package app.cloudsync.backup

sealed interface BackupEvent {

    data object OpenEnableMfaGuide : BackupEvent

    data object OpenEnableCloudBackupGuide : BackupEvent

    data class OpenLastPassPwmToSwitchUser(val token: String) : BackupEvent

    data class OpenLastPassPwmToRepromptUser(val token: String) : BackupEvent

    data object OpenLastPassPwmStorePage : BackupEvent
}
