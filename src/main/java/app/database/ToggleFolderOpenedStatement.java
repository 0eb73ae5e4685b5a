/*
 * Inverts isOpened for the folder whose id is bound. A value of 1 becomes 0, and 0, NULL or any
 * other value becomes 1.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import androidx.room.SharedSQLiteStatement;

public final class ToggleFolderOpenedStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE folder SET isOpened = CASE WHEN isOpened = 1 THEN 0 ELSE 1 END WHERE id = ?";
    }

    public ToggleFolderOpenedStatement(AuthenticatorDatabase_Impl authenticatorDatabase_Impl) {
        super(authenticatorDatabase_Impl);
    }
}
