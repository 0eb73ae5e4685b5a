/*
 * List update that empties a folder by moving each of its accounts with moveItem. It then drops
 * the folder from the list unless Folder.Companion reports it as fixed.
 */
package com.dranenix.authenticator.ui.reorder;

import app.database.Folder;
import app.database.Totp;
import app.folders2.FolderWithAccounts;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ReorderRemoveFolderLambda implements Function1 {
    public final int $folderId;
    public final ReorderFolderFlowList viewModel;

    public ReorderRemoveFolderLambda(ReorderFolderFlowList reorderFolderFlowList, int i) {
        this.viewModel = reorderFolderFlowList;
        this.$folderId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        List updateItemList = (List) obj;
        Intrinsics.checkNotNullParameter(updateItemList, "$this$updateItemList");
        ReorderFolderFlowList reorderFolderFlowList = this.viewModel;
        reorderFolderFlowList.getClass();
        int i = this.$folderId;
        FolderWithAccounts folderWithAccountsFindFolder = ReorderFolderFlowList.findFolder(i, updateItemList);
        // An unknown folder id leaves the list untouched.
        if (folderWithAccountsFindFolder == null) {
            return Unit.INSTANCE;
        }
        // Move the folder's accounts back to the default folder.
        Iterator<Totp> it = folderWithAccountsFindFolder.getItems().iterator();
        while (it.hasNext()) {
            // moveItem receives the account's localId, not the folder id.
            int i2 = it.next().localId;
            // Each account's id is passed to moveItem, with target 0 (Others).
            reorderFolderFlowList.moveItem(i2, Folder.FolderConstants.OTHERS.getId(), null, updateItemList);
        }
        // Fixed folders stay in the list, only emptied. Other folders are removed at their current
        // index, which is looked up after the moves.
        if (!Folder.Companion.isFixedFolder(i)) {
            Integer numIndexOfFolder = ReorderFolderFlowList.indexOfFolder(i, updateItemList);
            // No removal happens if the folder can no longer be found by id.
            if (numIndexOfFolder != null) {
                updateItemList.remove(numIndexOfFolder.intValue());
            }
        }
        return Unit.INSTANCE;
    }
}
