/*
 * Abstract Room database that exposes four DAO accessors; a concrete implementation must supply
 * each of them.
 */
package com.dranenix.authenticator.database.authenticator

import app.database.AuthHistoryDao
import app.database.BackupDao
import app.database.FolderDao
import app.database.TotpDao
import androidx.room.RoomDatabase

abstract class AuthenticatorDatabase : RoomDatabase() {
    abstract fun totpDao(): TotpDao
    abstract fun authHistoryDao(): AuthHistoryDao
    abstract fun bigIconDao(): BackupDao
    abstract fun folderDao(): FolderDao
}
