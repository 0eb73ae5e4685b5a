/*
 * Seeds the folder table when Room first creates the database, writing one row for each
 * Folder.FolderConstants entry. Each name is read from string resources through the context, so it
 * is fixed in the language active at creation.
 */
package app.database

import android.content.ContentValues
import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class FolderCallback(
    private val resources: Context
) : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        db.apply {
            Folder.FolderConstants.values().forEach { folderConstant ->
                insert("folder", 5 /* CONFLICT_REPLACE */, ContentValues().apply {
                    put("id", folderConstant.id)
                    put("name", resources.getString(folderConstant.nameResId))
                    put("position", folderConstant.position)
                    // A new folder starts with an empty account order and is stored as open (1).
                    put("accountPositions", "")
                    put("isOpened", 1)
                })
            }
        }
    }
}
