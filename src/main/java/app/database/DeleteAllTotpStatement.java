package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

public final class DeleteAllTotpStatement extends L0.a_2 {
    @Override // L0.a_2
    public final String l() {
        // No WHERE clause, so every Totp row goes. On an empty table it changes nothing.
        return "DELETE FROM totp";
    }

    public DeleteAllTotpStatement(AuthenticatorDatabase_Impl database) {
        super(database);
    }
}
