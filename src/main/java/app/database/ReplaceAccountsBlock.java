/*
 * Wraps a dao and an account list as a one-argument function. It takes a Continuation and forwards
 * all three to TotpDao.DefaultImpls.insertAll, returning that call's result.
 */
package app.database;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ReplaceAccountsBlock implements Function1 {
    public final TotpDaoImpl $accountDao;
    public final ArrayList $accounts;

    public ReplaceAccountsBlock(TotpDaoImpl totpDaoImpl, ArrayList list) {
        this.$accountDao = totpDaoImpl;
        this.$accounts = list;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        TotpDaoImpl totpDaoImpl = this.$accountDao;
        // Throws NullPointerException if the dao field is null, before insertAll is reached.
        totpDaoImpl.getClass();
        return TotpDao.DefaultImpls.insertAll(totpDaoImpl, this.$accounts, continuation);
    }
}
