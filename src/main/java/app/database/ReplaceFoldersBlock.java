package app.database;

import gc.e_2;

import pc.l_2;

import java.util.ArrayList;

public final class ReplaceFoldersBlock implements l_2 {
    public final FolderDaoImpl $dao;
    public final ArrayList $folders;

    public ReplaceFoldersBlock(FolderDaoImpl folderDaoImpl, ArrayList list) {
        this.$dao = folderDaoImpl;
        this.$folders = list;
    }

    @Override
    public final Object p(Object obj) {
        e_2 continuation = (e_2) obj;
        FolderDaoImpl folderDaoImpl = this.$dao;
        // getClass() throws NullPointerException here if the DAO is null, before anything is
        // delegated.
        folderDaoImpl.getClass();
        return FolderDao.DefaultImpls.defaultReplaceFolders(folderDaoImpl, this.$folders, continuation);
    }
}
