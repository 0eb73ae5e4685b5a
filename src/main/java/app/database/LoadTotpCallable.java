/*
 * Reads at most one Totp from the query supplied by TotpDaoImpl. The cursor's first row is mapped
 * field by field into a Totp, or null is returned when the result is empty. The algorithm column
 * is text, turned back into an enum by TotpDaoImpl.stringToAlgorithm. The cursor and query are
 * released in finally whichever way the call ends.
 */
package app.database;

import android.database.Cursor;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import java.util.concurrent.Callable;

public final class LoadTotpCallable implements Callable<Totp> {
    public final TotpDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public LoadTotpCallable(TotpDaoImpl dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Totp call() {
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = this.dao.database;
        androidx.room.RoomSQLiteQuery totpQuery = this.query;
        Cursor cursor = androidx.room.util.DBUtil.query(authenticatorDatabase_Impl, totpQuery, false);
        try {
            // Each lookup throws if the result lacks the column, so the query must select every
            // Totp column under these names.
            int secretKeyColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "secretKey");
            int displayedIssuerColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "displayedIssuer");
            int displayedAccountNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "displayedAccountName");
            int periodColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "period");
            int digitsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "digits");
            int algorithmColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "algorithm");
            int localIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            int creationTimestampColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "creationTimestamp");
            int totpToPushIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totpToPushId");
            int clsIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "clsId");
            int originalIssuerColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "originalIssuer");
            int originalAccountNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "originalAccountName");
            int folderIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
            // Only the first row is read, and any further rows are ignored. clsId is the only
            // column checked for NULL, matching the insertion adapter, where it is the only field
            // bound with bindNull. The arguments follow the same order as the columns in the
            // insertion adapter's SQL.
            return cursor.moveToFirst() ? new Totp(cursor.getString(secretKeyColumn), cursor.getString(displayedIssuerColumn), cursor.getString(displayedAccountNameColumn), cursor.getInt(periodColumn), cursor.getInt(digitsColumn), TotpDaoImpl.stringToAlgorithm(this.dao, cursor.getString(algorithmColumn)), cursor.getInt(localIdColumn), cursor.getLong(creationTimestampColumn), cursor.getString(totpToPushIdColumn), cursor.isNull(clsIdColumn) ? null : cursor.getString(clsIdColumn), cursor.getString(originalIssuerColumn), cursor.getString(originalAccountNameColumn), cursor.getInt(folderIdColumn)) : null;
        } finally {
            // Runs on the null return, the Totp return and exceptions alike.
            cursor.close();
            totpQuery.release();
        }
    }
}
