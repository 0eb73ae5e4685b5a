package app.database;

import android.database.Cursor;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Reads at most one Totp. Only the first row is used, and an empty result returns null.
 */
public final class LoadTotpCallable implements Callable<Totp> {
    public final TotpDaoImpl dao;
    public final k3.q_2 query;

    public LoadTotpCallable(TotpDaoImpl dao, k3.q_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Totp call() {
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = this.dao.database;
        k3.q_2 totpQuery = this.query;
        Cursor cursor = m3.b_2.a(authenticatorDatabase_Impl, totpQuery);
        try {
            int secretKeyColumn = m3.a_2.a(cursor, "secretKey");
            int displayedIssuerColumn = m3.a_2.a(cursor, "displayedIssuer");
            int displayedAccountNameColumn = m3.a_2.a(cursor, "displayedAccountName");
            int periodColumn = m3.a_2.a(cursor, "period");
            int digitsColumn = m3.a_2.a(cursor, "digits");
            int algorithmColumn = m3.a_2.a(cursor, "algorithm");
            int localIdColumn = m3.a_2.a(cursor, "localId");
            int creationTimestampColumn = m3.a_2.a(cursor, "creationTimestamp");
            int totpToPushIdColumn = m3.a_2.a(cursor, "totpToPushId");
            int clsIdColumn = m3.a_2.a(cursor, "clsId");
            int originalIssuerColumn = m3.a_2.a(cursor, "originalIssuer");
            int originalAccountNameColumn = m3.a_2.a(cursor, "originalAccountName");
            int folderIdColumn = m3.a_2.a(cursor, "folderId");
            // Constructor arguments follow the Totp field order. Only clsId is checked for NULL.
            // algorithm goes through stringToAlgorithm, the counterpart of algorithmToString.
            return cursor.moveToFirst() ? new Totp(cursor.getString(secretKeyColumn), cursor.getString(displayedIssuerColumn), cursor.getString(displayedAccountNameColumn), cursor.getInt(periodColumn), cursor.getInt(digitsColumn), TotpDaoImpl.stringToAlgorithm(this.dao, cursor.getString(algorithmColumn)), cursor.getInt(localIdColumn), cursor.getLong(creationTimestampColumn), cursor.getString(totpToPushIdColumn), cursor.isNull(clsIdColumn) ? null : cursor.getString(clsIdColumn), cursor.getString(originalIssuerColumn), cursor.getString(originalAccountNameColumn), cursor.getInt(folderIdColumn)) : null;
        } finally {
            // The cursor is closed and the query released even when building the Totp throws.
            cursor.close();
            totpQuery.b();
        }
    }
}
