/*
 * Flips the opened flag of one folder for FolderDaoImpl.toggleFolderOpened. It binds the folder id
 * into the shared toggle statement, runs it in a transaction and returns Unit.
 */
package app.database;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ToggleFolderOpenedCallable implements Callable {
    public final int $folderId;
    public final FolderDaoImpl $dao;

    public ToggleFolderOpenedCallable(FolderDaoImpl folderDaoImpl, int folderId) {
        this.$dao = folderDaoImpl;
        this.$folderId = folderId;
    }

    @Override
    public final Object call() {
        kotlin.Unit result;
        FolderDaoImpl folderDaoImpl = this.$dao;
        SharedSQLiteStatement sharedStatement = folderDaoImpl.toggleOpenedStatement;
        RoomDatabase roomDatabase = folderDaoImpl.database;
        SupportSQLiteStatement sqlStatement = sharedStatement.acquire();
        sqlStatement.bindLong(1, (long) this.$folderId);
        try {
            roomDatabase.beginTransaction();
            try {
                // The affected row count is ignored, so an unknown folder id changes nothing and
                // still returns Unit.
                sqlStatement.executeUpdateDelete();
                // Without this call endTransaction would roll the toggle back. When the update
                // throws, this is skipped and the change is undone.
                roomDatabase.setTransactionSuccessful();
                result = kotlin.Unit.INSTANCE;
                return result;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Hands the statement back to release() on every path, including failures inside the
            // transaction calls.
            sharedStatement.release(sqlStatement);
        }
    }
}
