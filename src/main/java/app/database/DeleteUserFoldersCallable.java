package app.database;

import k3.l_2;

import L0.a_2;

import database.e_2;

import cc.q_2;

import java.util.concurrent.Callable;

/**
 * Same pattern as the single-folder delete, but the statement has no placeholders, so nothing is
 * bound.
 */
public final class DeleteUserFoldersCallable implements Callable {
    public final FolderDaoImpl $dao;

    public DeleteUserFoldersCallable(FolderDaoImpl folderDaoImpl) {
        this.$dao = folderDaoImpl;
    }

    @Override
    public final Object call() {
        q_2 result;
        FolderDaoImpl folderDaoImpl = this.$dao;
        a_2 sharedStatement = folderDaoImpl.deleteUserFoldersStatement;
        l_2 roomDatabase = folderDaoImpl.database;
        e_2 sqlStatement = sharedStatement.k();
        try {
            roomDatabase.b();
            try {
                // Folders with ids 0 and 1 survive; every other row goes.
                sqlStatement.executeUpdateDelete();
                roomDatabase.l();
                result = q_2.a;
                return result;
            } finally {
                roomDatabase.i();
            }
        } finally {
            // Runs on every path, including when b() or executeUpdateDelete throws.
            sharedStatement.p(sqlStatement);
        }
    }
}
