/*
 * Binds one AuthHistory into an UPDATE OR ABORT statement keyed by localId, which Room's
 * EntityDeletionOrUpdateAdapter runs for each entity. Placeholders 1 to 8 take the new values in
 * the same order and with the same conversions as the insertion adapter, and placeholder 9 selects
 * the row to change.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

public final class AuthHistoryUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final AuthHistoryDaoImpl dao;

    public AuthHistoryUpdateAdapter(AuthHistoryDaoImpl dao, AuthenticatorDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation stop the statement with an error; a localId that
        // matches no row updates nothing.
        return "UPDATE OR ABORT `AuthHistory` SET `type` = ?,`status` = ?,`timestamp` = ?,`localId` = ?,`clsId` = ?,`ip` = ?,`device` = ?,`location` = ? WHERE `localId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        AuthHistory authHistory = (AuthHistory) entity;
        statement.bindString(1, AuthHistoryDaoImpl.typeToString(this.dao, authHistory.type));
        statement.bindString(2, AuthHistoryDaoImpl.statusToString(this.dao, authHistory.status));
        statement.bindLong(3, authHistory.timestamp);
        // localId is written to itself, because placeholders 4 and 9 receive the same value, so
        // the key never changes.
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
        // Feeds the WHERE clause; an entity whose localId is not in the table changes no row.
        statement.bindLong(9, (long) authHistory.localId);
    }
}
