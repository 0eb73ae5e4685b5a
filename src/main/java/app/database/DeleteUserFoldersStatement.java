/*
 * Supplies the fixed bulk delete used by DeleteUserFoldersCallable. For rows with ids 0, 1, 2 and
 * 5, rows 2 and 5 go while 0 and 1 stay.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import androidx.room.SharedSQLiteStatement;

public final class DeleteUserFoldersStatement extends SharedSQLiteStatement {
    // Deletes every folder except those with ids 0 and 1.
    @Override
    public final String createQuery() {
        return "DELETE FROM folder WHERE id != 0 AND id != 1";
    }

    public DeleteUserFoldersStatement(AuthenticatorDatabase_Impl authenticatorDatabase_Impl) {
        super(authenticatorDatabase_Impl);
    }
}
