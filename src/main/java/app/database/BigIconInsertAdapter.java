/*
 * Writes one BigIconEntity as a new big_icon row, binding its three fields in the column order of
 * the INSERT.
 */
package app.database;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class BigIconInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // There is no conflict clause, so a duplicate raises a constraint error, which the
        // upsertion adapter in BigIconDaoImpl catches to fall back to its update.
        return "INSERT INTO `big_icon` (`domain`,`cache_expires`,`image_data`) VALUES (?,?,?)";
    }

    public BigIconInsertAdapter(AuthenticatorDatabase_Impl authenticatorDatabase_Impl) {
        super(authenticatorDatabase_Impl);
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        BigIconEntity bigIconEntity = (BigIconEntity) obj;
        sqlStatement.bindString(1, bigIconEntity.domain);
        sqlStatement.bindLong(2, bigIconEntity.cacheExpires);
        String str = bigIconEntity.imageDataBase64;
        // A null image string becomes SQL NULL rather than text, matching the null check that
        // getAll filters on.
        if (str == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, str);
        }
    }
}
