package app.database;

import k3.l_2;

import L0.a_2;

import database.e_2;

import cc.q_2;

import java.util.concurrent.Callable;

/**
 * Flips isOpened for one folder in place, so the caller needs no prior read of the current value.
 */
public final class ToggleFolderOpenedCallable implements Callable {
    public final int $folderId;
    public final FolderDaoImpl $dao;

    public ToggleFolderOpenedCallable(FolderDaoImpl folderDaoImpl, int folderId) {
        this.$dao = folderDaoImpl;
        this.$folderId = folderId;
    }

    @Override
    public final Object call() {
        q_2 result;
        FolderDaoImpl folderDaoImpl = this.$dao;
        a_2 sharedStatement = folderDaoImpl.toggleOpenedStatement;
        l_2 roomDatabase = folderDaoImpl.database;
        e_2 sqlStatement = sharedStatement.k();
        // Only placeholder of the toggle statement; an unknown id updates no row.
        sqlStatement.bindLong(1, (long) this.$folderId);
        try {
            roomDatabase.b();
            try {
                sqlStatement.executeUpdateDelete();
                roomDatabase.l();
                result = q_2.a;
                return result;
            } finally {
                roomDatabase.i();
            }
        } finally {
            // Hands the statement back to p() on every path, including failures inside b(), l() or
            // i().
            sharedStatement.p(sqlStatement);
        }
    }
}
