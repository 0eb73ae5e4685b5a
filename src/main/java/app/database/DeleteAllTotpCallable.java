package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Deletes all Totp rows inside a transaction, using the shared statement from deleteAllStatement.
 */
public final class DeleteAllTotpCallable implements Callable<cc.q_2> {
    public final TotpDaoImpl dao;

    public DeleteAllTotpCallable(TotpDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public cc.q_2 call() {
        TotpDaoImpl totpDao = this.dao;
        L0.a_2 deleteStatement = totpDao.deleteAllStatement;
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = totpDao.database;
        p3.e_2 statement = deleteStatement.k();
        try {
            authenticatorDatabase_Impl.b();
            try {
                statement.executeUpdateDelete();
                authenticatorDatabase_Impl.l();
                return cc.q_2.a;
            } finally {
                authenticatorDatabase_Impl.i();
            }
        } finally {
            // Returning the statement in the outer finally runs after the transaction ends,
            // whether or not the delete threw.
            deleteStatement.p(statement);
        }
    }
}
