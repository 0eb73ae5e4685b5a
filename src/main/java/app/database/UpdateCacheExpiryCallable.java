/*
 * Sets one cache_expires value on every big_icon row whose domain is in a given list. It builds an
 * IN clause sized to the list, binds the values and runs the update in a transaction on the owning
 * DAO's database.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class UpdateCacheExpiryCallable implements Callable {
    public final long expiry;
    public final List domains;
    public final BigIconDaoImpl dao;

    public UpdateCacheExpiryCallable(BigIconDaoImpl bigIconDaoImpl, List list, long j) {
        this.dao = bigIconDaoImpl;
        this.domains = list;
        this.expiry = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // One placeholder per domain in the IN clause.
        StringBuilder sbAppend = new StringBuilder("UPDATE big_icon SET cache_expires = ? WHERE domain IN (");
        List list = this.domains;
        int size = list.size();
        // For ["a.com","b.com"] this produces "... WHERE domain IN (?,?)", with the comma skipped
        // after the last placeholder; an empty list leaves "IN ()".
        for (int i = 0; i < size; i++) {
            sbAppend.append("?");
            if (i < size - 1) {
                sbAppend.append(",");
            }
        }
        sbAppend.append(")");
        String string = sbAppend.toString();
        BigIconDaoImpl bigIconDaoImpl = this.dao;
        RoomDatabase baseDatabase = bigIconDaoImpl.__db;
        // Compiling asserts that this runs off the main thread and outside another coroutine's
        // suspending transaction.
        SupportSQLiteStatement sqlStatementCompileStatement = baseDatabase.compileStatement(string);
        sqlStatementCompileStatement.bindLong(1, this.expiry);
        // Index 1 holds the expiry, so the domains fill index 2 onward; with two domains they take
        // 2 and 3. The list is walked twice, so it must not change between building the SQL and
        // binding.
        int i2 = 2;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            sqlStatementCompileStatement.bindString(i2, (String) it.next());
            i2++;
        }
        RoomDatabase baseDatabase2 = bigIconDaoImpl.__db;
        // The statement is compiled and bound before the transaction starts, and only the execute
        // runs inside it; if executeUpdateDelete throws, endTransaction runs without success being
        // set, so the update rolls back.
        baseDatabase2.beginTransaction();
        try {
            sqlStatementCompileStatement.executeUpdateDelete();
            baseDatabase2.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            baseDatabase2.endTransaction();
        }
    }
}
