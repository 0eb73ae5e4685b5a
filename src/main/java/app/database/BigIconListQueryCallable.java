package app.database;

import android.database.Cursor;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Shared task class: kind selects which of the merged tasks this instance runs.
public final class BigIconListQueryCallable implements Callable {
    /**
     * 0 reads big icon rows.
     */
    public final int kind;
    public Object owner;
    public Object argument;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            default: {
                AuthenticatorDatabase_Impl authenticatorDatabase_Impl = ((BigIconDaoImpl) this.owner).__db;
                RoomSQLiteQuery sqlQuery = (RoomSQLiteQuery) this.argument;
                Cursor cursorQuery = DBUtil.query(authenticatorDatabase_Impl, sqlQuery, false);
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
                        arrayList.add(new BigIconEntity(domain, cacheExpires, imageData));
                    }
                } finally {
                    // Closing and releasing in finally frees the cursor and the query even when
                    // reading throws. The RoomSQLiteQuery is released here, so callers do not release
                    // it again.
                    cursorQuery.close();
                    sqlQuery.release();
                }
                return arrayList;
            }

        }
    }

    public BigIconListQueryCallable(BigIconDaoImpl owner, RoomSQLiteQuery argument) {
        this.kind = 0;
        this.owner = owner;
        this.argument = argument;
    }
}
