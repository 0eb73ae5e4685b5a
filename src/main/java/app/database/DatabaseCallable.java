/*
 * Callable run through Room's coroutine helper, with kind choosing the job. Kind 0 inserts an
 * AuthHistory array through the owning AuthHistoryDaoImpl's insertion adapter inside one
 * transaction and returns Unit. Every other kind runs a query against a FolderDaoImpl and turns
 * each row into a Folder, decoding the accountPositions JSON with the DAO's Gson converter. owner
 * and argument are cast according to kind, so a mismatched pair throws ClassCastException.
 */
package app.database;

import android.database.Cursor;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DatabaseCallable implements Callable {
    public final int kind;
    /**
     * The DAO whose database and helpers are used; its runtime type must match kind.
     */
    public final Object owner;
    public final Object argument;

    public DatabaseCallable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                AuthHistoryDaoImpl dao = (AuthHistoryDaoImpl) owner;
                AuthHistory[] databaseTasks = (AuthHistory[]) argument;
                AuthenticatorDatabase_Impl authenticatorDatabase_Impl = dao.database;
                // setTransactionSuccessful runs only after every row is inserted, and
                // endTransaction runs in finally. An exception during the insert therefore skips
                // setTransactionSuccessful.
                authenticatorDatabase_Impl.beginTransaction();
                try {
                    dao.insertionAdapter.insert(databaseTasks);
                    authenticatorDatabase_Impl.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    authenticatorDatabase_Impl.endTransaction();
                }
            default:
                FolderDaoImpl folderDao = (FolderDaoImpl) owner;
                androidx.room.RoomSQLiteQuery space = (androidx.room.RoomSQLiteQuery) argument;
                Cursor cursor = androidx.room.util.DBUtil.query(folderDao.database, space, false);
                try {
                    // Each lookup throws if the result lacks the named column, so the query must
                    // select id, name, position, accountPositions and isOpened.
                    int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int positionColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int accountPositionsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountPositions");
                    int isOpenedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isOpened");
                    // getCount sizes the list to the row count up front.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int localId = cursor.getInt(idColumn);
                        String name = cursor.getString(nameColumn);
                        int position = cursor.getInt(positionColumn);
                        String accountPositions = null;
                        if (!cursor.isNull(accountPositionsColumn)) {
                            accountPositions = cursor.getString(accountPositionsColumn);
                        }
                        GsonProvider converter = FolderDaoImpl.getConverter(folderDao);
                        // An empty or missing JSON value maps to an empty list
                        List convertToList;
                        // A JSON array such as "[2,0,1]" is parsed by Gson with the type from
                        // IntListTypeToken, while NULL or "" yields an empty list without calling
                        // Gson.
                        if (accountPositions != null && accountPositions.length() != 0) {
                            convertToList = (List) converter.gson.fromJson(accountPositions, new IntListTypeToken().getType());
                        } else {
                            convertToList = kotlin.collections.CollectionsKt.emptyList();
                        }
                        // Gson returns null for the JSON literal null; that case lands in the else
                        // branch and throws instead of building a Folder.
                        if (convertToList != null) {
                            arrayList.add(
                                    new Folder(
                                            localId,
                                            position,
                                            name,
                                            convertToList,
                                            cursor.getInt(isOpenedColumn) != 0));
                        } else {
                            throw new IllegalStateException(
                                    "Expected NON-NULL 'java.util.List<java.lang.Integer>', but it"
                                            + " was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    // Runs on both the return and the throw path, closing the cursor and handing
                    // the query object back to Room's pool.
                    cursor.close();
                    space.release();
                }
        }
    }
}
