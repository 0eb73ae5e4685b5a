package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Inserts every Totp in one transaction. A failing row skips l, because i runs in finally.
 */
public final class InsertTotpsCallable implements Callable<cc.q_2> {
    public final TotpDaoImpl dao;
    public final Totp[] totps;

    public InsertTotpsCallable(TotpDaoImpl dao, Totp[] totps) {
        this.dao = dao;
        this.totps = totps;
    }

    @Override
    public cc.q_2 call() {
        TotpDaoImpl totpDao = this.dao;
        Totp[] totps2 = this.totps;
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = totpDao.database;
        authenticatorDatabase_Impl.b();
        try {
            // OR REPLACE means a row with an existing key overwrites the stored one instead of
            // failing.
            totpDao.totpInsertAdapter.s(totps2);
            authenticatorDatabase_Impl.l();
            return cc.q_2.a;
        } finally {
            authenticatorDatabase_Impl.i();
        }
    }
}
