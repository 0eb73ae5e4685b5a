package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import L0.a_2;

public final class UpdateFolderStateStatement extends a_2 {
    @Override
    public final String l() {
        // Leaves name and position untouched; placeholder order is isOpened, accountPositions, id.
        return "UPDATE folder SET isOpened = ?, accountPositions = ? WHERE id = ?";
    }

    public UpdateFolderStateStatement(AuthenticatorDatabase_Impl authenticatorDatabase_Impl) {
        super(authenticatorDatabase_Impl);
    }
}
