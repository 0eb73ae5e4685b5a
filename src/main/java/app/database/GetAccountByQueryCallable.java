package app.database;

import android.database.Cursor;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import k3.q_2;

import m3.a_2;

import m3.b_2;

import java.util.concurrent.Callable;

/**
 * Returns the first account the query yields, or null when the query yields no row.
 */
public final class GetAccountByQueryCallable implements Callable {
    public final TotpDaoImpl $accountDao;
    public final q_2 $query;

    public GetAccountByQueryCallable(TotpDaoImpl totpDaoImpl, q_2 query) {
        this.$accountDao = totpDaoImpl;
        this.$query = query;
    }

    @Override
    public final Object call() {
        Totp totp;
        q_2 query = this.$query;
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = this.$accountDao.database;
        Cursor cursor = b_2.a(authenticatorDatabase_Impl, query);
        try {
            // Column indices come from names rather than positions, so the query may list columns
            // in any order or use SELECT *.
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
            // Rows after the first are never read.
            if (cursor.moveToFirst()) {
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
                totp = null;
            }
            return totp;
        } finally {
            // On every path, including exceptions, the cursor is closed and b() is called on the
            // query.
            cursor.close();
            query.b();
        }
    }
}
