package app.database;

import android.database.Cursor;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import k3.q_2;

import m3.a_2;

import m3.b_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of the query to a Totp, keeping the cursor's row order.
 */
public final class ListAccountsCallable implements Callable {
    public final TotpDaoImpl $accountDao;
    public final q_2 $query;

    public ListAccountsCallable(TotpDaoImpl totpDaoImpl, q_2 query) {
        this.$accountDao = totpDaoImpl;
        this.$query = query;
    }

    @Override
    public final Object call() {
        ArrayList list;
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = this.$accountDao.database;
        q_2 query = this.$query;
        Cursor cursor = b_2.a(authenticatorDatabase_Impl, query);
        try {
            // Indices come from column names, so any column order in the query works.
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
            // Sized to the row count up front; no rows gives an empty list, never null.
            list = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row, so the first row is included.
            while (cursor.moveToNext()) {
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
            // Closes the cursor and calls b() on the query even if mapping a row throws.
            cursor.close();
            query.b();
        }
    }
}
