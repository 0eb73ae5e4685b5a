/*
 * Rewrites an existing big_icon row from a BigIconEntity, finding it by domain; it serves as the
 * update half of the upsert in BigIconDaoImpl.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class BigIconUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE `big_icon` SET `domain` = ?,`cache_expires` = ?,`image_data` = ? WHERE `domain` = ?";
    }

    public BigIconUpdateAdapter(AuthenticatorDatabase_Impl authenticatorDatabase_Impl) {
        super(authenticatorDatabase_Impl);
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        BigIconEntity bigIconEntity = (BigIconEntity) obj;
        sqlStatement.bindString(1, bigIconEntity.domain);
        sqlStatement.bindLong(2, bigIconEntity.cacheExpires);
        String str = bigIconEntity.imageDataBase64;
        if (str == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, str);
        }
        // The domain is bound twice, to SET and to WHERE, so an update keeps the row's domain and
        // changes only cache_expires and image_data.
        sqlStatement.bindString(4, bigIconEntity.domain);
    }
}
