package com.dranenix.authenticator.database.authenticator

import app.database.AuthHistoryDao
import app.database.BackupDao
import app.database.FolderDao
import app.database.TotpDao
import androidx.room.RoomDatabase

/**
 * The DAO each accessor returns is given by its return type, not its name.
 */
abstract class AuthenticatorDatabase : RoomDatabase() {
    abstract fun syncDao(): TotpDao
    abstract fun authenticatorDao(): AuthHistoryDao
    abstract fun tokenDao(): BackupDao
    abstract fun settingsDao(): FolderDao
}
