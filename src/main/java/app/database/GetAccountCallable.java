/*
 * Maps the first row of a caller-supplied query on the dao's database into a Totp, leaving the
 * result null when there are no rows. All thirteen columns are located by name before reading, and
 * the algorithm column goes through TotpDaoImpl.stringToAlgorithm.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class GetAccountCallable implements Callable {
    public final TotpDaoImpl $accountDao;
    public final RoomSQLiteQuery $query;

    public GetAccountCallable(TotpDaoImpl totpDaoImpl, RoomSQLiteQuery query) {
        this.$accountDao = totpDaoImpl;
        this.$query = query;
    }

    @Override
    public final Object call() {
        // Starting at null is what makes an empty cursor return null, since nothing assigns it
        // unless moveToFirst succeeds.
        Totp totp = null;
        Cursor cursor = DBUtil.query(this.$accountDao.database, this.$query, false);
        try {
            // A missing column name throws IllegalArgumentException here, before any row is
            // touched.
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
            // Rows after the first are never read.
            if (cursor.moveToFirst()) {
                // clsId alone is null-checked; every other column is read straight into the
                // constructor in its parameter order.
                totp = new Totp(cursor.getString(secretKeyColumn), cursor.getString(displayedIssuerColumn), cursor.getString(displayedAccountNameColumn), cursor.getInt(periodColumn), cursor.getInt(digitsColumn), TotpDaoImpl.stringToAlgorithm(this.$accountDao, cursor.getString(algorithmColumn)), cursor.getInt(localIdColumn), cursor.getLong(creationTimestampColumn), cursor.getString(totpToPushIdColumn), cursor.isNull(clsIdColumn) ? null : cursor.getString(clsIdColumn), cursor.getString(originalIssuerColumn), cursor.getString(originalAccountNameColumn), cursor.getInt(folderIdColumn));
            }
            return totp;
        } finally {
            // Closes the cursor and calls release() even if a column lookup or a read throws.
            cursor.close();
            this.$query.release();
        }
    }
}
