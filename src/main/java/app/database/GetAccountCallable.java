package app.database;

import android.database.Cursor;

import k3.q_2;

import m3.a_2;

import m3.b_2;

import java.util.concurrent.Callable;

/**
 * Reads at most one account from the query; returns null when the query yields no row.
 */
public final class GetAccountCallable implements Callable {
    public final TotpDaoImpl $accountDao;
    public final q_2 $query;

    public GetAccountCallable(TotpDaoImpl totpDaoImpl, q_2 query) {
        this.$accountDao = totpDaoImpl;
        this.$query = query;
    }

    @Override
    public final Object call() {
        Totp totp = null;
        Cursor cursor = b_2.a(this.$accountDao.database, this.$query);
        try {
            // Columns are found by name, so their order in the SELECT does not matter.
            int secretKeyColumn = a_2.a(cursor, "secretKey");
            int displayedIssuerColumn = a_2.a(cursor, "displayedIssuer");
            int displayedAccountNameColumn = a_2.a(cursor, "displayedAccountName");
            int periodColumn = a_2.a(cursor, "period");
            int digitsColumn = a_2.a(cursor, "digits");
            int algorithmColumn = a_2.a(cursor, "algorithm");
            int localIdColumn = a_2.a(cursor, "localId");
            int creationTimestampColumn = a_2.a(cursor, "creationTimestamp");
            int totpToPushIdColumn = a_2.a(cursor, "totpToPushId");
            int clsIdColumn = a_2.a(cursor, "clsId");
            int originalIssuerColumn = a_2.a(cursor, "originalIssuer");
            int originalAccountNameColumn = a_2.a(cursor, "originalAccountName");
            int folderIdColumn = a_2.a(cursor, "folderId");
            // Only the first row is used; further rows are ignored.
            if (cursor.moveToFirst()) {
                // clsId is the only column checked for NULL and may yield null; argument order
                // must match the Totp constructor.
                totp = new Totp(cursor.getString(secretKeyColumn), cursor.getString(displayedIssuerColumn), cursor.getString(displayedAccountNameColumn), cursor.getInt(periodColumn), cursor.getInt(digitsColumn), TotpDaoImpl.stringToAlgorithm(this.$accountDao, cursor.getString(algorithmColumn)), cursor.getInt(localIdColumn), cursor.getLong(creationTimestampColumn), cursor.getString(totpToPushIdColumn), cursor.isNull(clsIdColumn) ? null : cursor.getString(clsIdColumn), cursor.getString(originalIssuerColumn), cursor.getString(originalAccountNameColumn), cursor.getInt(folderIdColumn));
            }
            return totp;
        } finally {
            // Closes the cursor and calls b() even if a column lookup or a read throws.
            cursor.close();
            this.$query.b();
        }
    }
}
