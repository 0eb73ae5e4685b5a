/*
 * Runs the shared bulk folder delete for FolderDaoImpl.deleteUserFolders inside its own
 * transaction and returns Unit. The statement is acquired from the dao's
 * DeleteUserFoldersStatement and handed back afterwards.
 */
package app.database;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteUserFoldersCallable implements Callable {
    public final FolderDaoImpl $dao;

    public DeleteUserFoldersCallable(FolderDaoImpl folderDaoImpl) {
        this.$dao = folderDaoImpl;
    }

    @Override
    public final Object call() {
        kotlin.Unit result;
        FolderDaoImpl folderDaoImpl = this.$dao;
        SharedSQLiteStatement sharedStatement = folderDaoImpl.deleteUserFoldersStatement;
        RoomDatabase roomDatabase = folderDaoImpl.database;
        // Nothing is bound because the SQL has no placeholders.
        SupportSQLiteStatement sqlStatement = sharedStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                // The number of deleted rows is ignored, so zero matching folders still ends in
                // success.
                sqlStatement.executeUpdateDelete();
                // Marks the transaction for commit. If executeUpdateDelete throws, this is skipped
                // and endTransaction rolls the delete back.
                roomDatabase.setTransactionSuccessful();
                result = kotlin.Unit.INSTANCE;
                return result;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Runs on every path, including when beginTransaction() or executeUpdateDelete throws.
            sharedStatement.release(sqlStatement);
        }
    }
}
