/*
 * Runs one of two read tasks picked by kind, against the database of the owner it casts to. With
 * 0, the owner must be a BigIconDaoImpl, and the first column of every row is gathered into a list
 * of strings. Otherwise the owner must be a TotpDaoImpl, and a single-row EXISTS result is read as
 * a Boolean. Both paths close the cursor and release the query in finally.
 */
package app.database;

import android.database.Cursor;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Shared task class: kind 0 lists big icon domains, any other kind checks that a TOTP row exists.
public final class ListOrExistsQueryCallable implements Callable {
    /**
     * 0 serves BigIconDaoImpl.getExpiredDomains and 1 serves TotpDaoImpl.hasAny.
     */
    public final int kind;
    public final Object owner;
    public final RoomSQLiteQuery query;

    public ListOrExistsQueryCallable(Object obj, RoomSQLiteQuery sqlQuery, int i) {
        this.kind = i;
        this.owner = obj;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                AuthenticatorDatabase_Impl authenticatorDatabase_Impl = ((BigIconDaoImpl) this.owner).__db;
                RoomSQLiteQuery sqlQuery = this.query;
                Cursor cursorQuery = DBUtil.query(authenticatorDatabase_Impl, sqlQuery, false);
                try {
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(cursorQuery.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    sqlQuery.release();
                }
            }
            default: {
                AuthenticatorDatabase_Impl authenticatorDatabase_Impl2 = ((TotpDaoImpl) this.owner).database;
                RoomSQLiteQuery sqlQuery2 = this.query;
                Cursor cursorQuery2 = DBUtil.query(authenticatorDatabase_Impl2, sqlQuery2, false);
                try {
                    // EXISTS gives one row holding 0 or 1; an empty Totp table gives 0 and so
                    // FALSE, and a cursor with no row also falls back to FALSE.
                    return cursorQuery2.moveToFirst() ? Boolean.valueOf(cursorQuery2.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    cursorQuery2.close();
                    sqlQuery2.release();
                }
            }
        }
    }
}
