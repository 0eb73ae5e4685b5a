package app.database;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs the shared delete statement for one folder id; one statement object per DAO is reused by
 * every call.
 */
public final class DeleteFolderCallable implements Callable {
    public final FolderDaoImpl $dao;
    public final int $folderId;

    public DeleteFolderCallable(FolderDaoImpl folderDaoImpl, int folderId) {
        this.$dao = folderDaoImpl;
        this.$folderId = folderId;
    }

    @Override
    public final Object call() {
        kotlin.Unit result;
        FolderDaoImpl folderDaoImpl = this.$dao;
        SharedSQLiteStatement sharedStatement = folderDaoImpl.deleteFolderStatement;
        RoomDatabase roomDatabase = folderDaoImpl.database;
        SupportSQLiteStatement sqlStatement = sharedStatement.acquire();
        // Binds to the single placeholder in "DELETE FROM folder WHERE id = ?"; an id matching no
        // row deletes nothing and is not an error.
        sqlStatement.bindLong(1, (long) this.$folderId);
        try {
            roomDatabase.beginTransaction();
            try {
                sqlStatement.executeUpdateDelete();
                // Reached only if executeUpdateDelete returned without throwing; endTransaction()
                // in the finally runs on every path.
                roomDatabase.setTransactionSuccessful();
                result = kotlin.Unit.INSTANCE;
                return result;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // In the outer finally so the statement goes back to release() even when the
            // database calls throw.
            sharedStatement.release(sqlStatement);
        }
    }
}
