/*
 * Binds a Totp to an UPDATE OR ABORT statement keyed by localId, which Room's update adapter runs
 * for each entity, and UpdateTotpsCallable drives it in a batch. Placeholders 1 to 13 are bound as
 * in the insertion adapter, and placeholder 14 picks the row.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

public final class TotpUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final TotpDaoImpl dao;

    public TotpUpdateAdapter(TotpDaoImpl dao, AuthenticatorDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops the statement with a constraint error instead of replacing rows; a
        // localId with no matching row changes nothing.
        return "UPDATE OR ABORT `Totp` SET `secretKey` = ?,`displayedIssuer` = ?,`displayedAccountName` = ?,`period` = ?,`digits` = ?,`algorithm` = ?,`localId` = ?,`creationTimestamp` = ?,`totpToPushId` = ?,`clsId` = ?,`originalIssuer` = ?,`originalAccountName` = ?,`folderId` = ? WHERE `localId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        Totp totp = (Totp) entity;
        statement.bindString(1, totp.secretKey);
        statement.bindString(2, totp.displayedIssuer);
        statement.bindString(3, totp.displayedAccountName);
        statement.bindLong(4, (long) totp.period);
        statement.bindLong(5, (long) totp.digits);
        statement.bindString(6, TotpDaoImpl.algorithmToString(this.dao, totp.algorithm));
        statement.bindLong(7, (long) totp.localId);
        statement.bindLong(8, totp.creationTimestamp);
        statement.bindString(9, totp.totpToPushId);
        String clsId = totp.clsId;
        if (clsId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, clsId);
        }
        statement.bindString(11, totp.originalIssuer);
        statement.bindString(12, totp.originalAccountName);
        statement.bindLong(13, (long) totp.folderId);
        // Same value as placeholder 7, so the key is rewritten to itself; for example, localId 12
        // updates only row 12.
        statement.bindLong(14, (long) totp.localId);
    }
}
