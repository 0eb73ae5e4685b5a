/*
 * Tells the finished-backup screen whether the backup succeeded or failed.
 */
package com.dranenix.authenticator.ui.settings.cloudsync

import androidx.annotation.Keep

@Keep
enum class BackupFinishedState {
    Success,
    Error
}
