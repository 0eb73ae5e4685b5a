/*
 * Data-access object for the AuthHistory table, handing both operations to CoroutinesRoom as
 * suspend calls. insert passes a batch write to DatabaseCallable kind 0, which runs
 * AuthHistoryInsertionAdapter in a transaction. getByClsId builds a bound query and passes it to
 * QueryCallable kind 0 to map rows. The two static converters turn HistoryType and HistoryStatus
 * into the text stored in the type and status columns, and both adapters call them while binding.
 */
package app.database;

import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

public final class AuthHistoryDaoImpl implements AuthHistoryDao {
    /**
     * Shared with DatabaseCallable and QueryCallable, which open transactions and cursors on it.
     */
    public final AuthenticatorDatabase_Impl database;
    public final AuthHistoryInsertionAdapter insertionAdapter;

    public AuthHistoryDaoImpl(AuthenticatorDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new AuthHistoryInsertionAdapter(this, database);
        new AuthHistoryUpdateAdapter(this, database);
    }

    public static String statusToString(AuthHistoryDaoImpl dao, HistoryStatus historyStatus) {
        dao.getClass();
        // The mapping goes by declaration position, so the stored text follows the constant order
        // of HistoryStatus, and QueryCallable turns the text back by exact name. A null status
        // throws NullPointerException on ordinal().
        int ordinal = historyStatus.ordinal();
        if (ordinal == 0) {
            return "ACCEPTED";
        }
        if (ordinal == 1) {
            return "REJECTED";
        }
        if (ordinal == 2) {
            return "NO_RESPONSE";
        }
        throw new IllegalArgumentException(
                "Can't convert enum to string, unknown enum value: " + historyStatus);
    }

    public static String typeToString(AuthHistoryDaoImpl dao, HistoryType historyType) {
        dao.getClass();
        // Same position-based mapping as statusToString: position 0 is written as LOCAL and
        // position 1 as REMOTE.
        int ordinal = historyType.ordinal();
        if (ordinal == 0) {
            return "LOCAL";
        }
        if (ordinal == 1) {
            return "REMOTE";
        }
        throw new IllegalArgumentException(
                "Can't convert enum to string, unknown enum value: " + historyType);
    }

    @Override // app.database.AuthHistoryDao
    public final Object insert(
            AuthHistory[] authHistories, kotlin.coroutines.Continuation continuation) {
        // true asks Room to treat the callable as a transactional write; DatabaseCallable kind 0
        // also brackets the insert with its own begin and end.
        return CoroutinesRoom.execute(
                this.database, true,
                new DatabaseCallable(this, 0, authHistories),
                continuation);
    }

    @Override // app.database.AuthHistoryDao
    public final Object getByClsId(
            String clsId, kotlin.coroutines.Continuation continuation) {
        // LIKE keeps SQLite pattern rules, so % or _ inside clsId act as wildcards and ASCII
        // letters match case-insensitively. The newest timestamps come first.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM AuthHistory WHERE clsId LIKE ? ORDER BY timestamp"
                + " DESC", 1);
        query.bindString(1, clsId);
        return CoroutinesRoom.execute(
                this.database, false, new CancellationSignal(), new QueryCallable(this, 0, query), continuation);
    }
}
