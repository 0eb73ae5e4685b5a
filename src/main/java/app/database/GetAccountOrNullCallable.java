/*
 * Looks up at most one Totp for TotpDaoImpl by running a caller-supplied Room query, returning
 * null when nothing matches. Each of the thirteen columns is first located by name, so column
 * order in the query does not matter but every name must exist. The stored algorithm string is
 * converted through TotpDaoImpl.stringToAlgorithm, and the remaining columns feed the Totp
 * constructor directly.
 */
package app.database;

import android.database.Cursor;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class GetAccountOrNullCallable implements Callable {
    public final TotpDaoImpl $accountDao;
    public final RoomSQLiteQuery $query;

    public GetAccountOrNullCallable(TotpDaoImpl totpDaoImpl, RoomSQLiteQuery query) {
        this.$accountDao = totpDaoImpl;
        this.$query = query;
    }

    @Override
    public final Object call() {
        Totp totp;
        RoomSQLiteQuery query = this.$query;
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = this.$accountDao.database;
        Cursor cursor = DBUtil.query(authenticatorDatabase_Impl, query, false);
        try {
            // getColumnIndexOrThrow raises IllegalArgumentException if a column is not in the
            // result, so a query missing one fails before any row is read.
            int secretKeyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "secretKey");
            int displayedIssuerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "displayedIssuer");
            int displayedAccountNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "displayedAccountName");
            int periodColumn = CursorUtil.getColumnIndexOrThrow(cursor, "period");
            int digitsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "digits");
            int algorithmColumn = CursorUtil.getColumnIndexOrThrow(cursor, "algorithm");
            int localIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            int creationTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "creationTimestamp");
            int totpToPushIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "totpToPushId");
            int clsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "clsId");
            int originalIssuerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "originalIssuer");
            int originalAccountNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "originalAccountName");
            int folderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
            // moveToFirst is false for an empty result, which leads to the null return. When it is
            // true, only that first row is mapped.
            if (cursor.moveToFirst()) {
                // Values are passed in the constructor's parameter order. clsId is the only column
                // tested for NULL before reading.
                totp = new Totp(
                        cursor.getString(secretKeyColumn),
                        cursor.getString(displayedIssuerColumn),
                        cursor.getString(displayedAccountNameColumn),
                        cursor.getInt(periodColumn),
                        cursor.getInt(digitsColumn),
                        TotpDaoImpl.stringToAlgorithm(this.$accountDao, cursor.getString(algorithmColumn)),
                        cursor.getInt(localIdColumn),
                        cursor.getLong(creationTimestampColumn),
                        cursor.getString(totpToPushIdColumn),
                        !cursor.isNull(clsIdColumn) ? cursor.getString(clsIdColumn) : null,
                        cursor.getString(originalIssuerColumn),
                        cursor.getString(originalAccountNameColumn),
                        cursor.getInt(folderIdColumn)
                );
            } else {
                // Callers must expect null here; an empty result is a normal outcome, not an
                // error.
                totp = null;
            }
            return totp;
        } finally {
            // On every path, including exceptions, the cursor is closed and release() is called on the
            // query.
            cursor.close();
            query.release();
        }
    }
}
