/*
 * Writes changed Totp entities back through the DAO's update adapter and returns Unit for Room's
 * coroutine helper. handleMultiple runs the adapter's UPDATE once for each array element. Entities
 * whose localId matches no row change nothing and raise no error, and an empty array commits an
 * empty transaction.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Updates every Totp in one transaction, matched by localId. endTransaction runs in finally, so an
 * exception skips setTransactionSuccessful.
 */
public final class UpdateTotpsCallable implements Callable<kotlin.Unit> {
    public final TotpDaoImpl dao;
    public final Totp[] totps;

    public UpdateTotpsCallable(TotpDaoImpl dao, Totp[] totps) {
        this.dao = dao;
        this.totps = totps;
    }

    @Override
    public kotlin.Unit call() {
        TotpDaoImpl totpDao = this.dao;
        Totp[] totps2 = this.totps;
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = totpDao.database;
        authenticatorDatabase_Impl.beginTransaction();
        try {
            totpDao.totpUpdateAdapter.handleMultiple(totps2);
            authenticatorDatabase_Impl.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            authenticatorDatabase_Impl.endTransaction();
        }
    }
}
