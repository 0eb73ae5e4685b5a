/*
 * Runs a single-row big_icon query and maps the first row, if any, to a BigIconEntity. The cursor
 * is closed and the query released in finally, so the query object can't be reused after call.
 */
package app.database;

import android.database.Cursor;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class BigIconQueryCallable implements Callable {
    public final BigIconDaoImpl dao;
    public final RoomSQLiteQuery query;

    public BigIconQueryCallable(BigIconDaoImpl bigIconDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = bigIconDaoImpl;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AuthenticatorDatabase_Impl authenticatorDatabase_Impl = this.dao.__db;
        RoomSQLiteQuery sqlQuery = this.query;
        Cursor cursorQuery = DBUtil.query(authenticatorDatabase_Impl, sqlQuery, false);
        BigIconEntity bigIconEntity = null;
        try {
            // These throw IllegalArgumentException if the result lacks a column, so the query must
            // select all three, as SELECT * does.
            int domainIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "domain");
            int cacheExpiresIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "cache_expires");
            int imageDataIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "image_data");
            // Only the first row is read; with no rows the method returns null.
            if (cursorQuery.moveToFirst()) {
                String domain = cursorQuery.getString(domainIndex);
                long cacheExpires = cursorQuery.getLong(cacheExpiresIndex);
                // image_data may be NULL, and isNull keeps that as a Java null rather than reading
                // it as text.
                String imageData = cursorQuery.isNull(imageDataIndex) ? null : cursorQuery.getString(imageDataIndex);
                bigIconEntity = new BigIconEntity(domain, cacheExpires, imageData);
            }
        } finally {
            cursorQuery.close();
            sqlQuery.release();
        }
        return bigIconEntity;
    }
}
