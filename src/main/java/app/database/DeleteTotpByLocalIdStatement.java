/*
 * Shared statement for removing one totp row by localId; callers bind the id to its single
 * placeholder after acquire, as DeleteTotpByLocalIdCallable does.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

public final class DeleteTotpByLocalIdStatement extends androidx.room.SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM totp WHERE localId = ?";
    }

    public DeleteTotpByLocalIdStatement(AuthenticatorDatabase_Impl database) {
        super(database);
    }
}
