package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import L0.a_2;

public final class DeleteFolderStatement extends a_2 {
    @Override
    public final String l() {
        // Single placeholder, bound by DeleteFolderCallable to the folder id.
        return "DELETE FROM folder WHERE id = ?";
    }

    public DeleteFolderStatement(AuthenticatorDatabase_Impl authenticatorDatabase_Impl) {
        super(authenticatorDatabase_Impl);
    }
}
