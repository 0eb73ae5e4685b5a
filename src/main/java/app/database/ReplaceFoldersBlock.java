/*
 * Serves as the block FolderDaoImpl.replaceFolders hands to withTransaction. Given the
 * Continuation, it forwards the dao and stored folder list to
 * FolderDao.DefaultImpls.replaceFolders and returns its result.
 */
package app.database;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ReplaceFoldersBlock implements Function1 {
    public final FolderDaoImpl $dao;
    public final ArrayList $folders;

    public ReplaceFoldersBlock(FolderDaoImpl folderDaoImpl, ArrayList list) {
        this.$dao = folderDaoImpl;
        this.$folders = list;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        FolderDaoImpl folderDaoImpl = this.$dao;
        folderDaoImpl.getClass();
        return FolderDao.DefaultImpls.replaceFolders(folderDaoImpl, this.$folders, continuation);
    }
}
