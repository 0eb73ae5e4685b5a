/*
 * Turns every row of a caller-supplied query for TotpDaoImpl into a Totp and returns them as an
 * ArrayList in the cursor's order. Columns are found by name once and reused for each row. The
 * algorithm text of each row goes through TotpDaoImpl.stringToAlgorithm.
 */
package app.database;

import android.database.Cursor;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ListAccountsCallable implements Callable {
    public final TotpDaoImpl $accountDao;
    public final RoomSQLiteQuery $query;

    public ListAccountsCallable(TotpDaoImpl totpDaoImpl, RoomSQLiteQuery query) {
        this.$accountDao = totpDaoImpl;
        this.$query = query;
    }

    @Override
    public final Object call() {
        ArrayList list;
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = this.$accountDao.database;
        RoomSQLiteQuery query = this.$query;
        Cursor cursor = DBUtil.query(authenticatorDatabase_Impl, query, false);
        try {
            // If any of these thirteen columns is missing, getColumnIndexOrThrow throws before the
            // list is built.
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
            // Presizing with the row count avoids regrowing the list. An empty result yields an
            // empty list, never null.
            list = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once. For
            // three rows the loop runs three times and the list ends with three entries.
            while (cursor.moveToNext()) {
                // clsId becomes null when its column is NULL; the other columns are read directly
                // in constructor order.
                list.add(new Totp(
                    cursor.getString(secretKeyColumn),
                    cursor.getString(displayedIssuerColumn),
                    cursor.getString(displayedAccountNameColumn),
                    cursor.getInt(periodColumn),
                    cursor.getInt(digitsColumn),
                    TotpDaoImpl.stringToAlgorithm(this.$accountDao, cursor.getString(algorithmColumn)),
                    cursor.getInt(localIdColumn),
                    cursor.getLong(creationTimestampColumn),
                    cursor.getString(totpToPushIdColumn),
                    cursor.isNull(clsIdColumn) ? null : cursor.getString(clsIdColumn),
                    cursor.getString(originalIssuerColumn),
                    cursor.getString(originalAccountNameColumn),
                    cursor.getInt(folderIdColumn)
                    ));
            }
            return list;
        } finally {
            // Closes the cursor and calls release() on the query even if mapping a row throws.
            cursor.close();
            query.release();
        }
    }
}
