package app.database;

import android.os.CancellationSignal;

import com.google.android.gms.internal.measurement.d0_2;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import app.folder.CountFoldersAction;
import app.folder.FolderAccountSyncAction;
import app.folder.FolderListIterator;
import app.folder.LoadFoldersAction;
import app.folder.ReplaceFoldersAction;
import app.folder.TotpSyncAction;

import ic.c_2;

import k3.o_2;

import k3.q_2;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance owns the adapters and statements, and each callable borrows them per call, so all
 * queries go through this DAO's database.
 */
public final class FolderDaoImpl implements FolderDao {
    public GsonProvider converter;
    public final AuthenticatorDatabase_Impl database;
    public final FolderInsertAdapter insertAdapter;
    public final FolderUpdateAdapter updateAdapter;
    public final ToggleFolderOpenedStatement toggleOpenedStatement;
    public final DeleteFolderStatement deleteFolderStatement;
    public final DeleteUserFoldersStatement deleteUserFoldersStatement;
    public final UpdateFolderStateStatement updateStateStatement;

    public FolderDaoImpl(final AuthenticatorDatabase_Impl authenticatorDatabase_Impl) {
        this.database = authenticatorDatabase_Impl;
        // Adapters get this DAO rather than a converter, so they can fetch the converter lazily at
        // bind time.
        this.insertAdapter = new FolderInsertAdapter(this, authenticatorDatabase_Impl);
        this.updateAdapter = new FolderUpdateAdapter(this, authenticatorDatabase_Impl);
        this.toggleOpenedStatement = new ToggleFolderOpenedStatement(authenticatorDatabase_Impl);
        this.deleteFolderStatement = new DeleteFolderStatement(authenticatorDatabase_Impl);
        this.deleteUserFoldersStatement = new DeleteUserFoldersStatement(authenticatorDatabase_Impl);
        this.updateStateStatement = new UpdateFolderStateStatement(authenticatorDatabase_Impl);
    }

    public static GsonProvider getConverter(FolderDaoImpl folderDaoImpl) {
        // Locks on the DAO so concurrent first calls fetch the converter once.
        synchronized (folderDaoImpl) {
            if (folderDaoImpl.converter == null) {
                // A null lookup result is not cached, so the next call tries again; a wrong type
                // throws ClassCastException.
                folderDaoImpl.converter = (GsonProvider)folderDaoImpl.database.k.get(GsonProvider.class);
            }
            return folderDaoImpl.converter;
        }
    }

    @Override
    public final Object deleteFolder(int folderId, FolderAccountSyncAction folderAccountSyncAction) {
        return d0_2.h(this.database, new DeleteFolderCallable(this, folderId), folderAccountSyncAction);
    }

    @Override
    public final Object replaceFolders(ArrayList list, ReplaceFoldersAction replaceFoldersAction) {
        // Unlike the other writes, this passes a block taking a continuation rather than a
        // Callable.
        return o_2.a(this.database, new ReplaceFoldersBlock(this, list), replaceFoldersAction);
    }

    @Override
    public final Object deleteUserFolders(FolderDaoReplaceContinuation folderDaoReplaceContinuation) {
        // Removes every folder except ids 0 and 1.
        return d0_2.h(this.database, new DeleteUserFoldersCallable(this), folderDaoReplaceContinuation);
    }

    @Override
    public final Object upsertFolders(Folder[] folderArr, c_2 continuation) {
        return d0_2.h(this.database, new BigIconUpsertCallable(this, 1, folderArr), continuation);
    }

    @Override
    public final Object updateFolderState(int folderId, boolean isOpened, List accountPositions, c_2 continuation) {
        return d0_2.h(this.database, new UpdateFolderStateCallable(this, isOpened, accountPositions, folderId), continuation);
    }

    @Override
    public final Object upsertFolderList(Folder[] folderArray, TotpSyncAction totpSyncAction) {
        return d0_2.h(this.database, new BigIconListUpsertCallable(this, 1, folderArray), totpSyncAction);
    }

    @Override
    public final Object toggleFolderOpened(int folderId, FolderListIterator folderListIterator) {
        return d0_2.h(this.database, new ToggleFolderOpenedCallable(this, folderId), folderListIterator);
    }

    @Override
    public final Object getFolders(LoadFoldersAction loadFoldersAction) {
        // Query has no arguments; rows come back ordered by position, lowest first, with a new
        // CancellationSignal each call.
        return d0_2.g(this.database, new CancellationSignal(), new DatabaseCallable(this, 1, q_2.a(0, "SELECT * FROM folder ORDER BY position ASC")), loadFoldersAction);
    }

    @Override
    public final Object getFolderCount(CountFoldersAction countFoldersAction) {
        // Runs with no bound arguments through QueryCallable.
        return d0_2.g(this.database, new CancellationSignal(), new QueryCallable(this, 1, q_2.a(0, "SELECT COUNT(*) FROM folder")), countFoldersAction);
    }
}
