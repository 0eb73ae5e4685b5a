/*
 * Binds one AuthHistory into the INSERT OR REPLACE statement that Room's EntityInsertionAdapter
 * runs for each entity, so a row whose localId already exists is replaced. Enum fields are written
 * as text through AuthHistoryDaoImpl's converters, and nullable strings are bound as SQL NULL.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

public final class AuthHistoryInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public final AuthHistoryDaoImpl dao;

    public AuthHistoryInsertionAdapter(AuthHistoryDaoImpl dao, AuthenticatorDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a localId of 0 into NULL, letting the AUTOINCREMENT key pick a new
        // id; for example, localId 0 gets the next free id, while localId 7 replaces row 7.
        return "INSERT OR REPLACE INTO `AuthHistory` (`type`,`status`,`timestamp`,`localId`,`clsId`,`ip`,`device`,`location`) VALUES (?,?,?,nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        AuthHistory authHistory = (AuthHistory) entity;
        // Placeholder numbers follow the column order in createQuery; changing one without the
        // other shifts values into the wrong columns.
        statement.bindString(1, AuthHistoryDaoImpl.typeToString(this.dao, authHistory.type));
        statement.bindString(2, AuthHistoryDaoImpl.statusToString(this.dao, authHistory.status));
        statement.bindLong(3, authHistory.timestamp);
        statement.bindLong(4, (long) authHistory.localId);
        String clsId = authHistory.clsId;
        if (clsId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, clsId);
        }
        String ip = authHistory.ip;
        if (ip == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, ip);
        }
        String device = authHistory.device;
        if (device == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, device);
        }
        String location = authHistory.location;
        if (location == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, location);
        }
    }
}
