/*
 * Implements the big_icon table operations as suspending calls: each method packages its SQL work
 * into a Callable and hands it, with the continuation, to CoroutinesRoom.execute. Writes pass
 * true, which routes them to Room's transaction executor, and their callables open the transaction
 * themselves. Reads pass false and a new CancellationSignal, and their callables close the cursor
 * and release the pooled RoomSQLiteQuery once the rows are mapped. The callables reach back into
 * this object for __db and upsertAdapter, so those fields are shared with them.
 */
package app.database;

import android.os.CancellationSignal;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.CoroutinesRoom;
import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;
import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

public final class BigIconDaoImpl implements BackupDao {
    public final AuthenticatorDatabase_Impl __db;
    /**
     * Pairs the plain insert with an update matched by domain; an upsert tries the insert first
     * and runs the update only when the insert fails on a unique constraint.
     */
    public final EntityUpsertionAdapter upsertAdapter;

    public BigIconDaoImpl(AuthenticatorDatabase_Impl authenticatorDatabase_Impl) {
        this.__db = authenticatorDatabase_Impl;
        this.upsertAdapter = new EntityUpsertionAdapter(new BigIconInsertAdapter(authenticatorDatabase_Impl), new BigIconUpdateAdapter(authenticatorDatabase_Impl));
    }

    @Override // app.database.BackupDao
    public final Object upsert(BigIconEntity bigIconEntity, Continuation continuation) {
        BigIconUpsertCallable bigIconUpsertCallable = new BigIconUpsertCallable(this, 0, bigIconEntity);
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = this.__db;
        return CoroutinesRoom.execute(authenticatorDatabase_Impl, true, bigIconUpsertCallable, continuation);
    }

    /**
     * Every list element is upserted in one transaction; rows whose domain is absent from the list
     * are left in place, so nothing is deleted.
     */
    @Override // app.database.BackupDao
    public final Object replaceAll(ArrayList list, Continuation continuation) {
        BigIconListUpsertCallable bigIconListUpsertCallable = new BigIconListUpsertCallable(this, 0, list);
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = this.__db;
        return CoroutinesRoom.execute(authenticatorDatabase_Impl, true, bigIconListUpsertCallable, continuation);
    }

    @Override // app.database.BackupDao
    public final Object getByDomain(String str, Continuation continuation) {
        // Yields the matching entity, or null when no row has that domain.
        RoomSQLiteQuery sqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM big_icon WHERE domain = ?", 1);
        sqlQueryAcquire.bindString(1, str);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new BigIconQueryCallable(this, sqlQueryAcquire), continuation);
    }

    @Override // app.database.BackupDao
    public final Object getAll(Continuation continuation) {
        // Rows with a NULL image_data are skipped, so entries saved without image data never
        // appear here.
        RoomSQLiteQuery sqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM big_icon WHERE image_data IS NOT null", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new BigIconListQueryCallable(this, sqlQueryAcquire), continuation);
    }

    @Override // app.database.BackupDao
    public final Object getAllDomains(Continuation addMissingDomainsContinuation) {
        RoomSQLiteQuery sqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT domain FROM big_icon", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new DomainListQueryCallable(this, sqlQueryAcquire, 0), addMissingDomainsContinuation);
    }

    /**
     * The comparison is strict: with j = 1000, a row expiring at 1000 is not returned, but one
     * expiring at 999 is.
     */
    @Override // app.database.BackupDao
    public final Object getExpiredDomains(long j, Continuation updateExpiredIconsLambda) {
        RoomSQLiteQuery sqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT domain FROM big_icon WHERE cache_expires < ?", 1);
        sqlQueryAcquire.bindLong(1, j);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new ListOrExistsQueryCallable(this, sqlQueryAcquire, 0), updateExpiredIconsLambda);
    }

    @Override // app.database.BackupDao
    public final Object setCacheExpires(List list, long j, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new UpdateCacheExpiryCallable(this, list, j), continuation);
    }
}
