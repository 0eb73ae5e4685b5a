/*
 * Runs a query whose first column is text and collects that column from every row into an
 * ArrayList of strings. The kind passed to the constructor picks the owner's type: 0 casts it to
 * BigIconDaoImpl, and any other value casts it to TotpDaoImpl, so a mismatched kind and owner fail
 * with ClassCastException. Either way the cursor is closed and the pooled query released in
 * finally, even when reading throws.
 */
package app.database;

import android.database.Cursor;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Shared task class: kind 0 reads from the big icon DAO, any other kind from the TOTP DAO.
public final class DomainListQueryCallable implements Callable {
    /**
     * 0 is used by BigIconDaoImpl.getAllDomains and 1 by TotpDaoImpl.getDistinctIssuers.
     */
    public final int kind;
    public final Object owner;
    public final RoomSQLiteQuery query;

    public DomainListQueryCallable(Object obj, RoomSQLiteQuery sqlQuery, int i) {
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
                    // Sizing to getCount avoids regrowing the list; an empty result yields an
                    // empty list, not null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // Column 0 is read by position, so the query must put the wanted column
                        // first.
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
                    ArrayList arrayList2 = new ArrayList(cursorQuery2.getCount());
                    while (cursorQuery2.moveToNext()) {
                        arrayList2.add(cursorQuery2.getString(0));
                    }
                    return arrayList2;
                } finally {
                    cursorQuery2.close();
                    sqlQuery2.release();
                }
            }
        }
    }
}
