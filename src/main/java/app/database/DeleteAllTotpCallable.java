/*
 * Deletes every row of the totp table through the DAO's shared delete statement inside a
 * transaction. The statement is acquired before the transaction and released in the outer finally,
 * so it goes back whether the delete succeeds or throws. The inner finally ends the transaction,
 * which commits only if setTransactionSuccessful was reached.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import java.util.concurrent.Callable;

public final class DeleteAllTotpCallable implements Callable<kotlin.Unit> {
    public final TotpDaoImpl dao;

    public DeleteAllTotpCallable(TotpDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public kotlin.Unit call() {
        TotpDaoImpl totpDao = this.dao;
        androidx.room.SharedSQLiteStatement deleteStatement = totpDao.deleteAllStatement;
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = totpDao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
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
            deleteStatement.release(statement);
        }
    }
}
