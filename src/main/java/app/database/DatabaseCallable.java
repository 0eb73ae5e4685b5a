package app.database;

import android.database.Cursor;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Two operations chosen by kind. 0 inserts AuthHistory rows. Any other value reads Folder rows
 * from the query in argument.
 */
public final class DatabaseCallable implements Callable {
    public final int kind;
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
                // l runs only after every row is inserted, and i runs in finally. An exception
                // during the insert therefore skips l.
                authenticatorDatabase_Impl.b();
                try {
                    dao.insertionAdapter.s(databaseTasks);
                    authenticatorDatabase_Impl.l();
                    return cc.q_2.a;
                } finally {
                    authenticatorDatabase_Impl.i();
                }
            default:
                FolderDaoImpl folderDao = (FolderDaoImpl) owner;
                k3.q_2 space = (k3.q_2) argument;
                Cursor cursor = m3.b_2.a(folderDao.database, space);
                try {
                    int idColumn = m3.a_2.a(cursor, "id");
                    int nameColumn = m3.a_2.a(cursor, "name");
                    int positionColumn = m3.a_2.a(cursor, "position");
                    int accountPositionsColumn = m3.a_2.a(cursor, "accountPositions");
                    int isOpenedColumn = m3.a_2.a(cursor, "isOpened");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int localId = cursor.getInt(idColumn);
                        String name = cursor.getString(nameColumn);
                        int position = cursor.getInt(positionColumn);
                        String accountPositions = null;
                        if (!cursor.isNull(accountPositionsColumn)) {
                            accountPositions = cursor.getString(accountPositionsColumn);
                        }
                        // A NULL accountPositions column and an empty string both give an empty
                        // list, never null.
                        FolderConverters converter = FolderDaoImpl.getConverter(folderDao);
                        // An empty or missing JSON value maps to an empty list
                        List convertToList;
                        if (accountPositions != null && accountPositions.length() != 0) {
                            Z6.a_2 typeToken = new IntegerListTypeToken();
                            convertToList = (List) converter.gson.d(accountPositions, typeToken.b);
                        } else {
                            convertToList = dc.v_2.s;
                        }
                        // This throw is reached only when parsing a non-empty accountPositions
                        // value returns null. It ends the whole read, not just this row.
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
                    // The cursor is closed and the query released even when a row throws.
                    cursor.close();
                    space.b();
                }
        }
    }
}
