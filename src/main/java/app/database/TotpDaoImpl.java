/*
 * Implements the Totp table operations as suspending calls on one AuthenticatorDatabase_Impl.
 * Reads acquire a pooled RoomSQLiteQuery, bind its arguments and pass it with a new
 * CancellationSignal to CoroutinesRoom.execute, where a callable runs it and maps the cursor.
 * Writes go through execute with its transaction flag set, and insertAll goes through
 * RoomDatabaseKt.withTransaction. The adapters and statements built in the constructor are kept in
 * fields so the callables, given this object, can reuse them. algorithmToString and
 * stringToAlgorithm convert the hash algorithm to and from the text stored in the table.
 */
package app.database;

import android.os.CancellationSignal;
import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;

/**
 * DAO over the Totp table. Each query acquires a fresh RoomSQLiteQuery whose argument count
 * matches its ? placeholders.
 */
public final class TotpDaoImpl implements TotpDao {
    public final DeleteTotpByLocalIdStatement deleteByLocalIdStatement;
    public final AuthenticatorDatabase_Impl database;
    public final DeleteAllTotpStatement deleteAllStatement;
    public final TotpInsertionAdapter totpInsertAdapter;
    public final TotpUpdateAdapter totpUpdateAdapter;

    /**
     * The helpers are built once here over the same database and reused by every call, rather than
     * created per operation.
     */
    public TotpDaoImpl(AuthenticatorDatabase_Impl database) {
        this.database = database;
        this.totpInsertAdapter = new TotpInsertionAdapter(this, this.database);
        this.totpUpdateAdapter = new TotpUpdateAdapter(this, this.database);
        this.deleteByLocalIdStatement = new DeleteTotpByLocalIdStatement(this.database);
        this.deleteAllStatement = new DeleteAllTotpStatement(this.database);
    }

    // Maps the algorithm by its ordinal to the text stored in the Totp table.
    public static String algorithmToString(TotpDaoImpl dao, Totp.HashAlgorithm algorithm) {
        // The mapping goes by ordinal, so reordering the enum constants would change the stored
        // text; SHA1 must stay first, SHA256 second and SHA512 third.
        switch (algorithm.ordinal()) {
            case 0:
                return "SHA1";
            case 1:
                return "SHA256";
            case 2:
                return "SHA512";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + algorithm);
        }
    }

    /**
     * Matching is exact and case-sensitive: "SHA256" maps to SHA256, while "sha256" or any other
     * text throws IllegalArgumentException, and a null value throws NullPointerException from the
     * string switch.
     */
    public static Totp.HashAlgorithm stringToAlgorithm(TotpDaoImpl dao, String value) {
        switch (value) {
            case "SHA256":
                return Totp.HashAlgorithm.SHA256;
            case "SHA512":
                return Totp.HashAlgorithm.SHA512;
            case "SHA1":
                return Totp.HashAlgorithm.SHA1;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    /**
     * The true flag routes the write to Room's transaction executor; insertArray, updateArray,
     * deleteById and clearAll all use it.
     */
    @Override // app.database.TotpDao
    public final Object insertArray(Totp[] totpEntityArr, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertTotpsCallable(this, totpEntityArr), continuation);
    }

    @Override // app.database.TotpDao
    public final Object updateArray(Totp[] totpEntityArr, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateTotpsCallable(this, totpEntityArr), continuation);
    }

    @Override // app.database.TotpDao
    public final Object findByLocalId(int i, Continuation continuation) {
        // LIMIT 1 caps the result at one row even if several match.
        RoomSQLiteQuery sqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM Totp WHERE localId LIKE ? LIMIT 1", 1);
        sqlQueryAcquire.bindLong(1, i);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new LoadTotpCallable(this, sqlQueryAcquire), continuation);
    }

    @Override // app.database.TotpDao
    public final Object findByClsId(String str, Continuation continuation) {
        RoomSQLiteQuery sqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM Totp WHERE clsId LIKE ? LIMIT 1", 1);
        sqlQueryAcquire.bindString(1, str);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new GetAccountCallable(this, sqlQueryAcquire), continuation);
    }

    @Override // app.database.TotpDao
    public final Object findByPushId(String str, Continuation continuation) {
        RoomSQLiteQuery sqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM Totp WHERE totpToPushId LIKE ? LIMIT 1", 1);
        sqlQueryAcquire.bindString(1, str);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new GetAccountByQueryCallable(this, sqlQueryAcquire), continuation);
    }

    @Override // app.database.TotpDao
    public final Object findByAccountAndIssuer(String str, String str2, Continuation continuation) {
        // There are two placeholders, so the query is acquired with an argument count of 2; index
        // 1 fills the originalAccountName test and index 2 the originalIssuer test.
        RoomSQLiteQuery sqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM Totp WHERE originalAccountName LIKE ? AND originalIssuer LIKE ? LIMIT 1", 2);
        sqlQueryAcquire.bindString(1, str2);
        sqlQueryAcquire.bindString(2, str);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new GetAccountOrNullCallable(this, sqlQueryAcquire), continuation);
    }

    @Override // app.database.TotpDao
    public final Object getAll(Continuation continuation) {
        RoomSQLiteQuery sqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM totp", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ListAccountsCallable(this, sqlQueryAcquire), continuation);
    }

    @Override // app.database.TotpDao
    public final Object getDistinctIssuers(Continuation continuation) {
        // DISTINCT collapses repeated issuers, and DomainListQueryCallable with kind 1 collects
        // the single column into a list of strings.
        RoomSQLiteQuery sqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT DISTINCT displayedIssuer FROM totp", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DomainListQueryCallable(this, sqlQueryAcquire, 1), continuation);
    }

    @Override // app.database.TotpDao
    public final Object hasAny(Continuation continuation) {
        // Kind 1 of ListOrExistsQueryCallable reads the single EXISTS value as a Boolean.
        RoomSQLiteQuery sqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM Totp)", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ListOrExistsQueryCallable(this, sqlQueryAcquire, 1), continuation);
    }

    @Override // app.database.TotpDao
    public final Object hasAnyWithClsId(Continuation continuation) {
        RoomSQLiteQuery sqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM Totp WHERE clsId IS NOT NULL)", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new AccountExistsCallable(this, sqlQueryAcquire), continuation);
    }

    @Override // app.database.TotpDao
    public final Object insertAll(final ArrayList list, Continuation continuation) {
        // withTransaction suspends while the whole ReplaceAccountsBlock runs inside one
        // transaction, so everything it writes commits together or rolls back together.
        return RoomDatabaseKt.withTransaction(this.database, new ReplaceAccountsBlock(this, list), continuation);
    }

    @Override // app.database.TotpDao
    public final Object deleteById(final int i, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteTotpByLocalIdCallable(this, i), continuation);
    }

    @Override // app.database.TotpDao
    public final Object clearAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteAllTotpCallable(this), continuation);
    }
}
