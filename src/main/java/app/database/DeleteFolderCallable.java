package app.database;

import k3.l_2;

import L0.a_2;

import database.e_2;

import cc.q_2;

import java.util.concurrent.Callable;

/**
 * Runs the shared delete statement for one folder id; one statement object per DAO is reused by
 * every call.
 */
public final class DeleteFolderCallable implements Callable {
    public final FolderDaoImpl $dao;
    public final int $folderId;

    public DeleteFolderCallable(FolderDaoImpl folderDaoImpl, int folderId) {
        this.$dao = folderDaoImpl;
        this.$folderId = folderId;
    }

    @Override
    public final Object call() {
        q_2 result;
        FolderDaoImpl folderDaoImpl = this.$dao;
        a_2 sharedStatement = folderDaoImpl.deleteFolderStatement;
        l_2 roomDatabase = folderDaoImpl.database;
        e_2 sqlStatement = sharedStatement.k();
        // Binds to the single placeholder in "DELETE FROM folder WHERE id = ?"; an id matching no
        // row deletes nothing and is not an error.
        sqlStatement.bindLong(1, (long) this.$folderId);
        try {
            roomDatabase.b();
            try {
                sqlStatement.executeUpdateDelete();
                // Reached only if executeUpdateDelete returned without throwing; i() in the
                // finally runs on every path.
                roomDatabase.l();
                result = q_2.a;
                return result;
            } finally {
                roomDatabase.i();
            }
        } finally {
            // In the outer finally so the statement goes back to p() even when the database calls
            // throw.
            sharedStatement.p(sqlStatement);
        }
    }
}
