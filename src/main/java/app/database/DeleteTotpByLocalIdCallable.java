package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import java.util.concurrent.Callable;

public final class DeleteTotpByLocalIdCallable implements Callable<cc.q_2> {
    public final TotpDaoImpl dao;
    public final int localId;

    public DeleteTotpByLocalIdCallable(TotpDaoImpl dao, int localId) {
        this.dao = dao;
        this.localId = localId;
    }

    @Override
    public cc.q_2 call() {
        TotpDaoImpl totpDao = this.dao;
        int id = this.localId;
        // The statement is acquired and bound before the transaction starts.
        L0.a_2 deleteStatement = totpDao.deleteByLocalIdStatement;
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = totpDao.database;
        p3.e_2 statement = deleteStatement.k();
        statement.bindLong(1, id);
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
            // The statement is handed back through p in the outer finally, so it is returned even
            // when the transaction throws.
            deleteStatement.p(statement);
        }
    }
}
