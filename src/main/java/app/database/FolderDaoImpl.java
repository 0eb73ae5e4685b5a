/*
 * Implements FolderDao on Room by handing each operation to a small callable or block. Writes go
 * through CoroutinesRoom.execute with the transaction flag set, and their callables reuse the
 * statements and adapters built once in the constructor. Reads acquire a pooled RoomSQLiteQuery
 * and run outside a transaction with a CancellationSignal. The adapters and
 * UpdateFolderStateCallable reach the Gson converter through getConverter, which fills the
 * converter field on first use.
 */
package app.database;

import android.os.CancellationSignal;
import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;



import androidx.room.RoomDatabaseKt;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

public final class FolderDaoImpl implements FolderDao {
    /**
     * Null until getConverter first runs; after that it holds the converter fetched from the
     * database.
     */
    public GsonProvider converter;
    public final AuthenticatorDatabase_Impl database;
    public final FolderInsertAdapter insertAdapter;
    public final FolderUpdateAdapter updateAdapter;
    public final ToggleFolderOpenedStatement toggleOpenedStatement;
    public final DeleteFolderStatement deleteFolderStatement;
    public final DeleteUserFoldersStatement deleteUserFoldersStatement;
    public final UpdateFolderStateStatement updateStateStatement;

    /**
     * Every statement and adapter is created against the same database, so the callables can read
     * them straight from these fields.
     */
    public FolderDaoImpl(final AuthenticatorDatabase_Impl authenticatorDatabase_Impl) {
        this.database = authenticatorDatabase_Impl;
        this.insertAdapter = new FolderInsertAdapter(this, authenticatorDatabase_Impl);
        this.updateAdapter = new FolderUpdateAdapter(this, authenticatorDatabase_Impl);
        this.toggleOpenedStatement = new ToggleFolderOpenedStatement(authenticatorDatabase_Impl);
        this.deleteFolderStatement = new DeleteFolderStatement(authenticatorDatabase_Impl);
        this.deleteUserFoldersStatement = new DeleteUserFoldersStatement(authenticatorDatabase_Impl);
        this.updateStateStatement = new UpdateFolderStateStatement(authenticatorDatabase_Impl);
    }

    /**
     * Locking on the dao means two threads binding at once do only one lookup. Later calls return
     * the cached converter.
     */
    public static GsonProvider getConverter(FolderDaoImpl folderDaoImpl) {
        synchronized (folderDaoImpl) {
            if (folderDaoImpl.converter == null) {
                folderDaoImpl.converter = folderDaoImpl.database.getTypeConverter(GsonProvider.class);
            }
            return folderDaoImpl.converter;
        }
    }

    @Override
    public final Object deleteFolder(int folderId, Continuation folderAccountSyncAction) {
        return CoroutinesRoom.execute(this.database, true, new DeleteFolderCallable(this, folderId), folderAccountSyncAction);
    }

    @Override
    public final Object replaceFolders(ArrayList list, Continuation replaceFoldersAction) {
        // withTransaction runs the whole block in one transaction, so whatever ReplaceFoldersBlock
        // does commits or rolls back as a unit.
        return RoomDatabaseKt.withTransaction(this.database, new ReplaceFoldersBlock(this, list), replaceFoldersAction);
    }

    @Override
    public final Object deleteUserFolders(Continuation folderDaoReplaceContinuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteUserFoldersCallable(this), folderDaoReplaceContinuation);
    }

    @Override
    public final Object upsertFolders(Folder[] folderArr, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new BigIconUpsertCallable(this, 1, folderArr), continuation);
    }

    @Override
    public final Object updateFolderState(int folderId, boolean isOpened, List accountPositions, Continuation continuation) {
        // The callable takes isOpened, accountPositions and then folderId, which differs from this
        // method's parameter order.
        return CoroutinesRoom.execute(this.database, true, new UpdateFolderStateCallable(this, isOpened, accountPositions, folderId), continuation);
    }

    @Override
    public final Object upsertFolderList(Folder[] folderArray, Continuation totpSyncAction) {
        return CoroutinesRoom.execute(this.database, true, new BigIconListUpsertCallable(this, 1, folderArray), totpSyncAction);
    }

    @Override
    public final Object toggleFolderOpened(int folderId, Continuation folderListIterator) {
        return CoroutinesRoom.execute(this.database, true, new ToggleFolderOpenedCallable(this, folderId), folderListIterator);
    }

    @Override
    public final Object getFolders(Continuation loadFoldersAction) {
        // Uses a fresh query with zero bind arguments, and rows come back sorted by position,
        // lowest first.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DatabaseCallable(this, 1, RoomSQLiteQuery.acquire("SELECT * FROM folder ORDER BY position ASC", 0)), loadFoldersAction);
    }

    @Override
    public final Object getFolderCount(Continuation countFoldersAction) {
        // Runs like getFolders, outside a transaction and cancellable.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new QueryCallable(this, 1, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM folder", 0)), countFoldersAction);
    }
}
