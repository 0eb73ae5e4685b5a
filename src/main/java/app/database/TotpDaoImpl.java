package app.database;

import android.os.CancellationSignal;

import com.google.android.gms.internal.measurement.d0_2;
import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import java.util.ArrayList;

import ic.c_2;
import sqlstore.CoroutineTransactions;
import sqlstore.SqlQuery;

/**
 * DAO over the Totp table. Each query acquires a fresh SqlQuery whose argument count matches its ?
 * placeholders.
 */
public final class TotpDaoImpl implements TotpDao {
    public final DeleteTotpByLocalIdStatement __deleteAdapter;
    public final AuthenticatorDatabase_Impl __db;
    public final DeleteAllTotpStatement __updateAdapter;
    public final TotpInsertionAdapter __insertionAdapterOfTotp;
    public final TotpUpdateAdapter totpUpdateAdapter;

    /**
     * All four statements and adapters are built on the same database instance passed in here.
     */
    public TotpDaoImpl(AuthenticatorDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfTotp = new TotpInsertionAdapter(this, this.__db);
        this.totpUpdateAdapter = new TotpUpdateAdapter(this, this.__db);
        this.__deleteAdapter = new DeleteTotpByLocalIdStatement(this.__db);
        this.__updateAdapter = new DeleteAllTotpStatement(this.__db);
    }

    // Maps the algorithm by its ordinal to the text stored in the Totp table.
    public static String algorithmToString(TotpDaoImpl dao, TotpEntity.Algorithm algorithm) {
        // Switching on the ordinal ties the stored text to the enum's declaration order.
        // Reordering the constants changes what gets written for existing values.
        switch (algorithm.ordinal()) {
            case 0:
                return "SHA1";
            case 1:
                return "SHA256";
            case 2:
                return "SHA512";
            default:
                // Reached only if a constant is added to the enum without a matching case here.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + algorithm);
        }
    }

    /**
     * This is the inverse of algorithmToString. Matching is exact and case-sensitive, and any
     * other text throws. A null value throws NullPointerException from the string switch.
     */
    public static TotpEntity.Algorithm stringToAlgorithm(TotpDaoImpl dao, String value) {
        switch (value) {
            case "SHA256":
                return TotpEntity.Algorithm.SHA256;
            case "SHA512":
                return TotpEntity.Algorithm.SHA512;
            case "SHA1":
                return TotpEntity.Algorithm.SHA1;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    @Override // app.database.TotpDao
    public final Object insertArray(TotpEntity[] totpEntityArr, c_2 continuation) {
        return d0_2.h(this.__db, new InsertTotpsCallable(this, totpEntityArr), continuation);
    }

    @Override // app.database.TotpDao
    public final Object updateArray(TotpEntity[] totpEntityArr, UpdateArrayContinuation continuation) {
        return d0_2.h(this.__db, new UpdateTotpLambda(this, totpEntityArr), continuation);
    }

    @Override // app.database.TotpDao
    public final Object findByLocalId(int i, ic.i continuation) {
        // The int is compared through LIKE, so both sides are treated as text. LIMIT 1 keeps at
        // most one row even if several match.
        SqlQuery sqlQueryAcquire = SqlQuery.acquire(1, "SELECT * FROM Totp WHERE localId LIKE ? LIMIT 1");
        sqlQueryAcquire.bindLong(1, i);
        return d0_2.g(this.__db, new CancellationSignal(), new LoadTotpCallable(this, sqlQueryAcquire), continuation);
    }

    @Override // app.database.TotpDao
    public final Object findByClsId(String str, FindByClsIdContinuation continuation) {
        // SQLite's LIKE ignores ASCII case, so clsId values that differ only in case match the
        // same row. LIMIT 1 keeps only the first.
        SqlQuery sqlQueryAcquire = SqlQuery.acquire(1, "SELECT * FROM Totp WHERE clsId LIKE ? LIMIT 1");
        sqlQueryAcquire.bindString(1, str);
        return d0_2.g(this.__db, new CancellationSignal(), new GetAccountCallable(this, sqlQueryAcquire), continuation);
    }

    @Override // app.database.TotpDao
    public final Object findByPushId(String str, FindByPushIdContinuation continuation) {
        SqlQuery sqlQueryAcquire = SqlQuery.acquire(1, "SELECT * FROM Totp WHERE totpToPushId LIKE ? LIMIT 1");
        sqlQueryAcquire.bindString(1, str);
        return d0_2.g(this.__db, new CancellationSignal(), new GetAccountByQueryCallable(this, sqlQueryAcquire), continuation);
    }

    @Override // app.database.TotpDao
    public final Object findByAccountAndIssuer(String str, String str2, FindByAccountAndIssuerContinuation continuation) {
        SqlQuery sqlQueryAcquire = SqlQuery.acquire(2, "SELECT * FROM Totp WHERE originalAccountName LIKE ? AND originalIssuer LIKE ? LIMIT 1");
        sqlQueryAcquire.bindString(1, str2);
        sqlQueryAcquire.bindString(2, str);
        return d0_2.g(this.__db, new CancellationSignal(), new GetAccountOrNullCallable(this, sqlQueryAcquire), continuation);
    }

    @Override // app.database.TotpDao
    public final Object getAll(GetAllTotpsContinuation continuation) {
        // Table names are case-insensitive in SQLite, so totp here is the same table as Totp.
        SqlQuery sqlQueryAcquire = SqlQuery.acquire(0, "SELECT * FROM totp");
        return d0_2.g(this.__db, new CancellationSignal(), new ListAccountsCallable(this, sqlQueryAcquire), continuation);
    }

    @Override // app.database.TotpDao
    public final Object getDistinctIssuers(GetDistinctIssuersContinuation continuation) {
        // Kind 1 makes DomainListQueryCallable read the TOTP DAO's database and return column 0 of
        // each row.
        SqlQuery sqlQueryAcquire = SqlQuery.acquire(0, "SELECT DISTINCT displayedIssuer FROM totp");
        return d0_2.g(this.__db, new CancellationSignal(), new DomainListQueryCallable(this, sqlQueryAcquire, 1), continuation);
    }

    @Override // app.database.TotpDao
    public final Object hasAny(HasAnyContinuation continuation) {
        // EXISTS always yields one row holding 0 or 1. Kind 1 of ListOrExistsQueryCallable turns
        // it into a Boolean.
        SqlQuery sqlQueryAcquire = SqlQuery.acquire(0, "SELECT EXISTS(SELECT * FROM Totp)");
        return d0_2.g(this.__db, new CancellationSignal(), new ListOrExistsQueryCallable(this, sqlQueryAcquire, 1), continuation);
    }

    @Override // app.database.TotpDao
    public final Object hasAnyWithClsId(HasAnyWithClsIdContinuation continuation) {
        // Only rows with a non-null clsId count.
        SqlQuery sqlQueryAcquire = SqlQuery.acquire(0, "SELECT EXISTS(SELECT * FROM Totp WHERE clsId IS NOT NULL)");
        return d0_2.g(this.__db, new CancellationSignal(), new AccountExistsCallable(this, sqlQueryAcquire), continuation);
    }

    @Override // app.database.TotpDao
    public final Object insertAll(final ArrayList list, InsertAllContinuation continuation) {
        return CoroutineTransactions.execute(this.__db, new InsertAllTotpsBlock(this, list), continuation);
    }

    @Override // app.database.TotpDao
    public final Object deleteById(final int i, DeleteByIdContinuation continuation) {
        return d0_2.h(this.__db, new DeleteTotpByLocalIdCallable(this, i), continuation);
    }

    @Override // app.database.TotpDao
    public final Object clearAll(ClearAllContinuation continuation) {
        return d0_2.h(this.__db, new DeleteAllTotpCallable(this), continuation);
    }
}
