/*
 * Holds the reusable SQL that DeleteFolderCallable binds a folder id into. An id that matches no
 * row deletes nothing and raises no error.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import androidx.room.SharedSQLiteStatement;

public final class DeleteFolderStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM folder WHERE id = ?";
    }

    public DeleteFolderStatement(AuthenticatorDatabase_Impl authenticatorDatabase_Impl) {
        super(authenticatorDatabase_Impl);
    }
}
