package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import L0.a_2;

public final class ToggleFolderOpenedStatement extends a_2 {
    @Override
    public final String l() {
        // Any value other than 1, including NULL, becomes 1; only 1 becomes 0.
        return "UPDATE folder SET isOpened = CASE WHEN isOpened = 1 THEN 0 ELSE 1 END WHERE id = ?";
    }

    public ToggleFolderOpenedStatement(AuthenticatorDatabase_Impl authenticatorDatabase_Impl) {
        super(authenticatorDatabase_Impl);
    }
}
