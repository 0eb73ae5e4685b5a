package app.database;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.i5_2;
import app.model.RemoteConfigGetter;
import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;
import sqlstore.SqlQuery;
import sqlutil.CursorUtil;
import sqlutil.DbUtil;
import wear.sync.WearSyncContext;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Shared task class: kind selects which of the merged tasks this instance runs.
public final class BigIconListQueryCallable implements Callable {
    /**
     * 0 reads big icon rows, and any other value builds the remote config scope.
     */
    public final int kind;
    public Object owner;
    public Object argument;

    public BigIconListQueryCallable() {
        this.kind = 1;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                AuthenticatorDatabase_Impl authenticatorDatabase_Impl = ((BigIconDaoImpl) this.owner).__db;
                SqlQuery sqlQuery = (SqlQuery) this.argument;
                Cursor cursorQuery = DbUtil.query(authenticatorDatabase_Impl, sqlQuery);
                ArrayList arrayList;
                try {
                    // Indices are looked up by name once, before the loop. A missing column throws
                    // before any row is read.
                    int domainIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "domain");
                    int cacheExpiresIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "cache_expires");
                    int imageDataIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "image_data");
                    // Sizing from getCount avoids regrowth. An empty result gives an empty list,
                    // never null.
                    arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        String domain = cursorQuery.getString(domainIndex);
                        long cacheExpires = cursorQuery.getLong(cacheExpiresIndex);
                        // NULL image_data maps to null in the entity.
                        String imageData = cursorQuery.isNull(imageDataIndex) ? null : cursorQuery.getString(imageDataIndex);
                        // The entity constructor takes cacheExpires before domain, unlike the
                        // column order.
                        arrayList.add(new BigIconEntity(cacheExpires, domain, imageData));
                    }
                } finally {
                    // Closing and releasing in finally frees the cursor and the query even when
                    // reading throws. The SqlQuery is released here, so callers do not release it
                    // again.
                    cursorQuery.close();
                    sqlQuery.release();
                }
                return arrayList;
            }
            default: {
                WearSyncContext wearSyncContext = (WearSyncContext) this.argument;
                String packageName = (String) this.owner;
                RemoteConfigGetter remoteConfigGetter = new RemoteConfigGetter();
                remoteConfigGetter.packageName = packageName;
                remoteConfigGetter.context = wearSyncContext;
                // The scope exposes a single getValue entry, backed by a getter bound to this
                // package name and context.
                com.google.android.gms.internal.measurement.l_2 scope = new P3_2("internal.remoteConfig");
                scope.t.put("getValue", new i5_2(remoteConfigGetter));
                return scope;
            }
        }
    }

    public BigIconListQueryCallable(BigIconDaoImpl owner, SqlQuery argument) {
        this.kind = 0;
        this.owner = owner;
        this.argument = argument;
    }
}
