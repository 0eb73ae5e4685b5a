/*
 * Deletes the totp row whose localId equals the given id, using the DAO's shared parameterised
 * statement inside a transaction. The id is bound right after acquire and before the transaction
 * opens. A localId with no matching row deletes nothing and still commits.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import java.util.concurrent.Callable;

public final class DeleteTotpByLocalIdCallable implements Callable<kotlin.Unit> {
    public final TotpDaoImpl dao;
    public final int localId;

    public DeleteTotpByLocalIdCallable(TotpDaoImpl dao, int localId) {
        this.dao = dao;
        this.localId = localId;
    }

    @Override
    public kotlin.Unit call() {
        TotpDaoImpl totpDao = this.dao;
        int id = this.localId;
        androidx.room.SharedSQLiteStatement deleteStatement = totpDao.deleteByLocalIdStatement;
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = totpDao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
        // Fills the single placeholder of the WHERE clause; the int widens to long.
        statement.bindLong(1, id);
        try {
            authenticatorDatabase_Impl.beginTransaction();
            try {
                statement.executeUpdateDelete();
                authenticatorDatabase_Impl.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                authenticatorDatabase_Impl.endTransaction();
            }
        } finally {
            // The statement is handed back through release in the outer finally, so it is
            // returned even when the transaction throws.
            deleteStatement.release(statement);
        }
    }
}
