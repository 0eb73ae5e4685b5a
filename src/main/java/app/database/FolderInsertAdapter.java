/*
 * Binds one Folder to the five insert placeholders in column order. accountPositions is turned
 * into JSON text through the dao's shared Gson converter. Because of OR REPLACE, a folder whose id
 * already exists overwrites that row.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

public final class FolderInsertAdapter extends EntityInsertionAdapter {
    public final FolderDaoImpl $dao;

    public FolderInsertAdapter(final FolderDaoImpl folderDaoImpl, final AuthenticatorDatabase_Impl authenticatorDatabase_Impl) {
        super(authenticatorDatabase_Impl);
        this.$dao = folderDaoImpl;
    }

    // nullif(?, 0) turns id 0 into NULL so SQLite assigns a new id.
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `folder` (`id`,`name`,`position`,`accountPositions`,`isOpened`) VALUES (nullif(?, 0),?,?,?,?)";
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
        // isOpened is stored as an integer: 1 for true, 0 for false.
        sqlStatement.bindLong(5, folder.isOpened ? 1L : 0L);
    }
}
