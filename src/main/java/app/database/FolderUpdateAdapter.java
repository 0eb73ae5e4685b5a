/*
 * Binds one Folder to the six placeholders of an update, writing every column and storing
 * accountPositions as JSON from the shared Gson converter. OR ABORT stops the statement on a
 * constraint violation.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

public final class FolderUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final FolderDaoImpl $dao;

    public FolderUpdateAdapter(final FolderDaoImpl folderDaoImpl, final AuthenticatorDatabase_Impl authenticatorDatabase_Impl) {
        super(authenticatorDatabase_Impl);
        this.$dao = folderDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `folder` SET `id` = ?,`name` = ?,`position` = ?,`accountPositions` = ?,`isOpened` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        Folder folder = (Folder) obj;
        sqlStatement.bindLong(1, folder.id);
        sqlStatement.bindString(2, folder.name);
        sqlStatement.bindLong(3, folder.position);
        String json = FolderDaoImpl.getConverter(this.$dao).gson.toJson(folder.accountPositions);
        if (json == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, json);
        }
        sqlStatement.bindLong(5, folder.isOpened ? 1L : 0L);
        // The id is bound twice, as the new value and in the WHERE clause. For folder 7 this gives
        // SET id = 7 … WHERE id = 7, so the id never changes.
        sqlStatement.bindLong(6, folder.id);
    }
}
