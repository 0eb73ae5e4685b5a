package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import L0.a_2;

public final class DeleteUserFoldersStatement extends a_2 {
    // Deletes every folder except those with ids 0 and 1.
    @Override
    public final String l() {
        // No placeholders; DeleteUserFoldersCallable runs it without binding anything.
        return "DELETE FROM folder WHERE id != 0 AND id != 1";
    }

    public DeleteUserFoldersStatement(AuthenticatorDatabase_Impl authenticatorDatabase_Impl) {
        super(authenticatorDatabase_Impl);
    }
}
