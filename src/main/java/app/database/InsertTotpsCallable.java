/*
 * Hands an array of Totp entities to the DAO's insertion adapter as one batch and returns Unit,
 * the value Room's coroutine helper expects from a write. Because the adapter's SQL is INSERT OR
 * REPLACE, rows with an existing localId are overwritten and rows with localId 0 get a new id.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Inserts every Totp in one transaction. A failing row skips setTransactionSuccessful, because
 * endTransaction runs in finally.
 */
public final class InsertTotpsCallable implements Callable<kotlin.Unit> {
    public final TotpDaoImpl dao;
    public final Totp[] totps;

    public InsertTotpsCallable(TotpDaoImpl dao, Totp[] totps) {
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
            totpDao.totpInsertAdapter.insert(totps2);
            authenticatorDatabase_Impl.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            authenticatorDatabase_Impl.endTransaction();
        }
    }
}
