/*
 * Sets isOpened and accountPositions for one folder id in a single update, with placeholders in
 * that order; other columns stay unchanged.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import androidx.room.SharedSQLiteStatement;

public final class UpdateFolderStateStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE folder SET isOpened = ?, accountPositions = ? WHERE id = ?";
    }

    public UpdateFolderStateStatement(AuthenticatorDatabase_Impl authenticatorDatabase_Impl) {
        super(authenticatorDatabase_Impl);
    }
}
