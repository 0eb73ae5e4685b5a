package app.database;

import gc.e_2;

import pc.l_2;

import java.util.ArrayList;

public final class ReplaceAccountsBlock implements l_2 {
    public final TotpDaoImpl $accountDao;
    public final ArrayList $accounts;

    public ReplaceAccountsBlock(TotpDaoImpl totpDaoImpl, ArrayList list) {
        this.$accountDao = totpDaoImpl;
        this.$accounts = list;
    }

    @Override
    public final Object p(Object obj) {
        e_2 continuation = (e_2) obj;
        TotpDaoImpl totpDaoImpl = this.$accountDao;
        // getClass() throws NullPointerException here if the DAO is null, before the default
        // replace runs.
        totpDaoImpl.getClass();
        return TotpDao.DefaultImpls.defaultReplaceAccounts(totpDaoImpl, this.$accounts, continuation);
    }
}
