/*
 * Upgrades the database from schema 2 to 3. It renames Totp's isFavorite column to folderId,
 * creates the folder table, and seeds two folder rows from ordering and collapse flags kept in
 * preferences. migrate runs the SQL first, then reads both saved orders and writes each row
 * through insertFolderRow.
 */
package app.storage.migrations

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.Folder
import app.prefs.NpPreferences
import com.google.gson.Gson
import logging.Logger2

class FolderMigration(
    val database: Context,
    val preferences: NpPreferences,
    val gson: Gson
) : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // A column rename keeps the data, so existing isFavorite values stay in place under the
        // name folderId.
        db.execSQL("ALTER TABLE Totp RENAME COLUMN isFavorite TO folderId")
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS folder (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    name TEXT NOT NULL,
    position INTEGER NOT NULL,
    accountPositions TEXT NOT NULL,
    isOpened INTEGER NOT NULL)"""
        )

        val favoriteOrder = readFolderOrder(favorite = true)
        val otherOrder = readFolderOrder(favorite = false)
        insertFolderRow(db, Folder.FolderConstants.OTHERS, otherOrder)
        insertFolderRow(db, Folder.FolderConstants.FAVORITE, favoriteOrder)
        Logger2.logVerbose("tagmigration", "column folder id added to totp table")
    }

    /**
     * Reads a JSON integer list from the favorite or the regular key. A missing key parses as an
     * empty list, and any parse failure also gives an empty list.
     */
    fun readFolderOrder(favorite: Boolean): List<Int> = try {
        val key = if(favorite) "homeFavoriteItemOrder" else "homeItemOrder"
        val json = preferences.rawPreferences.getString(key, "[]")!!
        Gson().fromJson<List<Int>>(json, IntegerListTypeToken().type)
    }catch (e: Throwable){
        emptyList()
    }

    fun insertFolderRow(
        db: SupportSQLiteDatabase,
        folder: Folder.FolderConstants,
        order: List<Int>
    ) {
        db.insert(
            "folder",
            SQLiteDatabase.CONFLICT_REPLACE,
            ContentValues().apply {
                put("id", folder.id)
                put("name", database.getString(folder.nameResId))
                put("position", folder.position)
                put("accountPositions", runCatching { gson.toJson(order) }.getOrDefault(""))
                put(
                    "isOpened",
                    !runCatching {
                        preferences.rawPreferences.getBoolean(
                            when(folder) {
                                Folder.FolderConstants.OTHERS -> "homeOtherSectionCollapsed"
                                Folder.FolderConstants.FAVORITE -> "homeFavoriteSectionCollapsed"
                            },
                            false
                        )
                    }.getOrDefault(false)
                )
            }
        )
    }
}
