/*
 * Binds a Totp's thirteen fields to the INSERT OR REPLACE statement that Room's insertion adapter
 * runs for each entity, turning the algorithm enum into text through
 * TotpDaoImpl.algorithmToString. clsId is the only field checked for null, and every other string
 * is bound directly.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

public final class TotpInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public final TotpDaoImpl dao;

    public TotpInsertionAdapter(TotpDaoImpl dao, AuthenticatorDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores localId 0 as NULL so SQLite assigns a fresh key; a non-zero localId
        // that already exists replaces that row, so localId 5 overwrites row 5 in full.
        return "INSERT OR REPLACE INTO `Totp` (`secretKey`,`displayedIssuer`,`displayedAccountName`,`period`,`digits`,`algorithm`,`localId`,`creationTimestamp`,`totpToPushId`,`clsId`,`originalIssuer`,`originalAccountName`,`folderId`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        Totp totp = (Totp) entity;
        // Placeholders 1 to 13 follow the column list in createQuery, and LoadTotpCallable reads
        // the columns back in the same order.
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
    }
}
