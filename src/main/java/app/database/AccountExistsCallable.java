/*
 * Answers a yes-or-no question for TotpDaoImpl. It runs the given Room query on the dao's database
 * and reads one integer from the first row. The cursor is closed and the query released in a
 * finally.
 */
package app.database;

import android.database.Cursor;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class AccountExistsCallable implements Callable {
    public final TotpDaoImpl $accountDao;
    public final RoomSQLiteQuery $query;

    public AccountExistsCallable(TotpDaoImpl totpDaoImpl, RoomSQLiteQuery query) {
        this.$accountDao = totpDaoImpl;
        this.$query = query;
    }

    @Override
    public final Object call() {
        RoomSQLiteQuery query = this.$query;
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = this.$accountDao.database;
        Cursor cursor = DBUtil.query(authenticatorDatabase_Impl, query, false);
        try {
            // Only column 0 of the first row counts. Any nonzero value, such as 1 or 3, gives
            // TRUE, while 0 or an empty result gives FALSE.
            return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
