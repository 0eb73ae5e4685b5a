/*
 * Shared statement holding the unconditional delete used by DeleteAllTotpCallable; Room reuses one
 * compiled statement across acquire and release calls.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

public final class DeleteAllTotpStatement extends androidx.room.SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM totp";
    }

    public DeleteAllTotpStatement(AuthenticatorDatabase_Impl database) {
        super(database);
    }
}
