package app.database;

import android.os.CancellationSignal;

import accountsync.ConstraintGuard;
import app.bigicon.AddMissingDomainsContinuation;
import app.bigicon.GetAllIconsLambda;
import app.bigicon.GetBigIconEntityContinuation;
import app.bigicon.GetRemoteIconContinuation;
import app.bigicon.UpdateExpiredIconsContinuation;
import app.bigicon.UpdateExpiredIconsLambda;
import com.google.android.gms.internal.measurement.d0_2;
import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;
import ic.c_2;
import sqlstore.SqlQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the big_icon table, where rows are matched by domain.
 */
public final class BigIconDaoImpl implements BackupDao {
    public final AuthenticatorDatabase_Impl __db;
    public final ConstraintGuard upsertAdapter;

    public BigIconDaoImpl(AuthenticatorDatabase_Impl authenticatorDatabase_Impl) {
        this.__db = authenticatorDatabase_Impl;
        // The insert and update adapters are paired so that an upsert can fall back from insert to
        // update on the same database.
        this.upsertAdapter = new ConstraintGuard(new BigIconInsertAdapter(authenticatorDatabase_Impl), new BigIconUpdateAdapter(authenticatorDatabase_Impl));
    }

    @Override // app.database.BackupDao
    public final Object updateTotp(BigIconEntity bigIconEntity, GetRemoteIconContinuation continuation) {
        // Kind 0 upserts this single entity in its own transaction.
        BigIconUpsertCallable bigIconUpsertCallable = new BigIconUpsertCallable(this, 0, bigIconEntity);
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = this.__db;
        return d0_2.h(authenticatorDatabase_Impl, bigIconUpsertCallable, continuation);
    }

    @Override // app.database.BackupDao
    public final Object replaceAll(ArrayList list, c_2 continuation) {
        // Every entity is upserted in one transaction. Existing domains not in the list are left
        // in place.
        BigIconListUpsertCallable bigIconListUpsertCallable = new BigIconListUpsertCallable(this, 0, list);
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = this.__db;
        return d0_2.h(authenticatorDatabase_Impl, bigIconListUpsertCallable, continuation);
    }

    @Override // app.database.BackupDao
    public final Object getByUserId(String str, GetBigIconEntityContinuation continuation) {
        // This is an exact match on domain. The callable returns null when no row matches.
        SqlQuery sqlQueryAcquire = SqlQuery.acquire(1, "SELECT * FROM big_icon WHERE domain = ?");
        sqlQueryAcquire.bindString(1, str);
        return d0_2.g(this.__db, new CancellationSignal(), new BigIconQueryCallable(this, sqlQueryAcquire), continuation);
    }

    @Override // app.database.BackupDao
    public final Object getAll(GetAllIconsLambda continuation) {
        // Rows without image data are left out.
        SqlQuery sqlQueryAcquire = SqlQuery.acquire(0, "SELECT * FROM big_icon WHERE image_data IS NOT null");
        return d0_2.g(this.__db, new CancellationSignal(), new BigIconListQueryCallable(this, sqlQueryAcquire), continuation);
    }

    @Override // app.database.BackupDao
    public final Object deleteById(AddMissingDomainsContinuation addMissingDomainsContinuation) {
        SqlQuery sqlQueryAcquire = SqlQuery.acquire(0, "SELECT domain FROM big_icon");
        // Kind 0 returns every stored domain as a list of strings.
        return d0_2.g(this.__db, new CancellationSignal(), new DomainListQueryCallable(this, sqlQueryAcquire, 0), addMissingDomainsContinuation);
    }

    @Override // app.database.BackupDao
    public final Object deleteOlderThan(long j, UpdateExpiredIconsLambda updateExpiredIconsLambda) {
        // The comparison is strict, so a row whose cache_expires equals j is not selected.
        SqlQuery sqlQueryAcquire = SqlQuery.acquire(1, "SELECT domain FROM big_icon WHERE cache_expires < ?");
        sqlQueryAcquire.bindLong(1, j);
        return d0_2.g(this.__db, new CancellationSignal(), new ListOrExistsQueryCallable(this, sqlQueryAcquire, 0), updateExpiredIconsLambda);
    }

    @Override // app.database.BackupDao
    public final Object insertTotps(List list, long j, UpdateExpiredIconsContinuation continuation) {
        // Sets cache_expires to j for every listed domain in a single UPDATE.
        return d0_2.h(this.__db, new UpdateCacheExpiryCallable(this, list, j), continuation);
    }
}
