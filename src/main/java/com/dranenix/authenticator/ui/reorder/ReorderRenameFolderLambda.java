/*
 * List update that renames the first folder whose id matches the stored one, replacing it with a
 * copy that keeps its other fields.
 */
package com.dranenix.authenticator.ui.reorder;

import app.folders2.FolderWithAccounts;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ReorderRenameFolderLambda implements Function1 {
    public final String $newName;
    public final int $folderId;
    public final ReorderFolderFlowList viewModel;

    public ReorderRenameFolderLambda(ReorderFolderFlowList viewModel, int i, String newName) {
        this.viewModel = viewModel;
        this.$folderId = i;
        this.$newName = newName;
    }

    @Override
    public final Object invoke(Object obj) {
        List updateItemList = (List) obj;
        Intrinsics.checkNotNullParameter(updateItemList, "$this$updateItemList");
        String newName = this.$newName;
        viewModel.getClass();
        Iterator it = updateItemList.iterator();
        // Linear search: i ends as the index of the first match, or -1 when the iterator runs out.
        // With duplicate ids, only the first match is renamed.
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            FolderWithAccounts folder = (FolderWithAccounts) it.next();
            Intrinsics.checkNotNullParameter(folder, "folder");
            if (this.$folderId == folder.getId()) {
                break;
            }
            i++;
        }
        // No match means no change and no error.
        if (i != -1) {
            FolderWithAccounts folderWithAccounts = (FolderWithAccounts) updateItemList.get(i);
            Intrinsics.checkNotNullParameter(folderWithAccounts, "$this$replaceItem");
            // The copy replaces the entry at the same index, so list order and position are
            // unchanged; newName is used as given, with no blank check.
            updateItemList.set(i, folderWithAccounts.copy(folderWithAccounts.getId(), folderWithAccounts.getPosition(), newName, folderWithAccounts.isCollapsed(), folderWithAccounts.getItems()));
        }
        return Unit.INSTANCE;
    }
}
