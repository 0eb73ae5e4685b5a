/*
 * Callable handed to Room's coroutine helper to run a read and map its cursor into a result. owner
 * and argument are cast by kind. Kind 0 expects an AuthHistoryDaoImpl and the query built by
 * getByClsId, and returns an ArrayList of AuthHistory in cursor order. Other kinds expect a
 * FolderDaoImpl and return the first column of the first row as an Integer. Both branches close
 * the cursor and release the query in finally, so the query object goes back to Room even when
 * mapping throws.
 */
package app.database;


import android.database.Cursor;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Kind 0 reads AuthHistory rows. Any other value reads a single count.
 */
public final class QueryCallable implements Callable {
    /**
     * Picks the branch in call() and so decides how owner and argument are cast.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    public QueryCallable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                AuthenticatorDatabase_Impl authenticatorDatabase_Impl =
                        ((AuthHistoryDaoImpl) this.owner).database;
                androidx.room.RoomSQLiteQuery space = (androidx.room.RoomSQLiteQuery) this.argument;
                // Column indexes are resolved once below and then reused for every row.
                Cursor historyCursor = androidx.room.util.DBUtil.query(authenticatorDatabase_Impl, space, false);
                try {
                    // getColumnIndexOrThrow fails if the result does not include one of these
                    // columns, so the SELECT must keep all eight names.
                    int typeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(historyCursor, "type");
                    int statusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(historyCursor, "status");
                    int timestampColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(historyCursor, "timestamp");
                    int localIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(historyCursor, "localId");
                    int clsIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(historyCursor, "clsId");
                    int ipColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(historyCursor, "ip");
                    int deviceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(historyCursor, "device");
                    int locationColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(historyCursor, "location");
                    // The initial capacity equals the row count, so the list does not grow while
                    // it fills.
                    ArrayList arrayList = new ArrayList(historyCursor.getCount());
                    while (historyCursor.moveToNext()) {
                        String typeValue = historyCursor.getString(typeColumn);
                        // getClass() throws NullPointerException for a NULL type column, before
                        // any enum lookup.
                        typeValue.getClass();
                        HistoryType historyType;
                        // Reverses AuthHistoryDaoImpl.typeToString by exact, case-sensitive
                        // comparison; for example, "REMOTE" gives HistoryType.REMOTE, while
                        // "remote" throws IllegalArgumentException.
                        if (typeValue.equals("REMOTE")) {
                            historyType = HistoryType.REMOTE;
                        } else if (typeValue.equals("LOCAL")) {
                            historyType = HistoryType.LOCAL;
                        } else {
                            throw new IllegalArgumentException(
                                    "Can't convert value to enum, unknown value: ".concat(typeValue));
                        }
                        String statusValue = historyCursor.getString(statusColumn);
                        statusValue.getClass();
                        HistoryStatus historyStatus;
                        // The hash only narrows the choice and equals confirms it, so any string
                        // other than the three names written by statusToString reaches a throw;
                        // for example, "accepted" throws IllegalArgumentException.
                        switch (statusValue.hashCode()) {
                            case -1363898457:
                                if (statusValue.equals("ACCEPTED")) {
                                    historyStatus = HistoryStatus.ACCEPTED;
                                    break;
                                } else {
                                    throw new IllegalArgumentException(
                                            "Can't convert value to enum, unknown value: "
                                                    .concat(statusValue));
                                }
                            case -535128833:
                                if (statusValue.equals("NO_RESPONSE")) {
                                    historyStatus = HistoryStatus.NO_RESPONSE;
                                    break;
                                } else {
                                    throw new IllegalArgumentException(
                                            "Can't convert value to enum, unknown value: "
                                                    .concat(statusValue));
                                }
                            case 174130302:
                                if (statusValue.equals("REJECTED")) {
                                    historyStatus = HistoryStatus.REJECTED;
                                    break;
                                } else {
                                    throw new IllegalArgumentException(
                                            "Can't convert value to enum, unknown value: "
                                                    .concat(statusValue));
                                }
                            default:
                                throw new IllegalArgumentException(
                                        "Can't convert value to enum, unknown value: "
                                                .concat(statusValue));
                        }
                        long timestamp = historyCursor.getLong(timestampColumn);
                        int localId = historyCursor.getInt(localIdColumn);
                        // location starts as null and is overwritten only when its column is
                        // non-NULL; the other nullable columns use the same check inline.
                        String location = null;
                        // isNull is checked first because these columns may hold SQL NULL,
                        // matching bindNull in the adapters.
                        String clsId = historyCursor.isNull(clsIdColumn) ? null : historyCursor.getString(clsIdColumn);
                        String ip = historyCursor.isNull(ipColumn) ? null : historyCursor.getString(ipColumn);
                        String device = historyCursor.isNull(deviceColumn) ? null : historyCursor.getString(deviceColumn);
                        if (!historyCursor.isNull(locationColumn)) {
                            location = historyCursor.getString(locationColumn);
                        }
                        arrayList.add(
                                new AuthHistory(
                                        historyType,
                                        historyStatus,
                                        timestamp,
                                        localId,
                                        clsId,
                                        ip,
                                        device,
                                        location));
                    }
                    return arrayList;
                } finally {
                    historyCursor.close();
                    // Also runs when an unknown enum text throws partway through, so the partly
                    // built list is dropped and the query still goes back to Room.
                    space.release();
                }
            default:
                AuthenticatorDatabase_Impl folderDatabase =
                        ((FolderDaoImpl) this.owner).database;
                androidx.room.RoomSQLiteQuery countQuery = (androidx.room.RoomSQLiteQuery) this.argument;
                // Column 0 is read regardless of its name, so the folder query must put the wanted
                // number first.
                Cursor countCursor = androidx.room.util.DBUtil.query(folderDatabase, countQuery, false);
                try {
                    // An empty result gives 0 rather than null, and a result row holding 4 gives
                    // Integer 4.
                    if (countCursor.moveToFirst()) {
                        return Integer.valueOf(countCursor.getInt(0));
                    }
                    return 0;
                } finally {
                    countCursor.close();
                    countQuery.release();
                }

        }
    }
}
