/*
 * Writes a folder's opened flag and its account positions together for
 * FolderDaoImpl.updateFolderState. It binds both, plus the folder id, into the shared statement
 * and runs it in a transaction.
 */
package app.database;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class UpdateFolderStateCallable implements Callable {
    public final List<Integer> $accountPositions;
    public final int $folderId;
    public final boolean $isOpened;
    public final FolderDaoImpl $dao;

    public UpdateFolderStateCallable(FolderDaoImpl folderDaoImpl, boolean isOpened, List<Integer> list, int folderId) {
        this.$dao = folderDaoImpl;
        this.$isOpened = isOpened;
        this.$accountPositions = list;
        this.$folderId = folderId;
    }

    @Override
    public final Object call() {
        kotlin.Unit result;
        FolderDaoImpl folderDaoImpl = this.$dao;
        SharedSQLiteStatement sharedStatement = folderDaoImpl.updateStateStatement;
        RoomDatabase roomDatabase = folderDaoImpl.database;
        SupportSQLiteStatement sqlStatement = sharedStatement.acquire();
        // Bind indices follow the SQL: 1 is isOpened as 1 or 0, 2 is the positions and 3 is the
        // folder id.
        sqlStatement.bindLong(1, this.$isOpened ? 1L : 0L);
        // Positions are stored as JSON text from the dao's shared Gson converter, the same form
        // the folder adapters write.
        String json = FolderDaoImpl.getConverter(this.$dao).gson.toJson(this.$accountPositions);
        if (json == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, json);
        }
        sqlStatement.bindLong(3, (long) this.$folderId);
        // All binding happens before the try, so a failure while binding never reaches beginTransaction().
        try {
            roomDatabase.beginTransaction();
            try {
                sqlStatement.executeUpdateDelete();
                // Commits only after the update returns; an exception skips this, so
                // endTransaction rolls back.
                roomDatabase.setTransactionSuccessful();
                result = kotlin.Unit.INSTANCE;
                return result;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Returns the statement even when the database calls throw.
            sharedStatement.release(sqlStatement);
        }
    }
}
