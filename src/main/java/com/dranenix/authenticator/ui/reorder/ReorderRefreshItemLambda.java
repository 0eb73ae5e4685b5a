/*
 * List update that moves one item, found by the stored id, between folder ids 0 and 1 through the
 * view model's moveItem.
 */
package com.dranenix.authenticator.ui.reorder;


import app.database.Totp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReorderRefreshItemLambda implements Function1 {
    public final int $folderId;
    public final ReorderFolderFlowList viewModel;

    public ReorderRefreshItemLambda(ReorderFolderFlowList reorderFolderFlowList, int i) {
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
        Totp totpFindFlowItem = ReorderFolderFlowList.findFlowItem(i, updateItemList);
        // Only an item currently in folder 1 goes to 0. An item in any other folder, or one that
        // findFlowItem does not find, goes to 1.
        if (totpFindFlowItem != null) {
            int i2 = totpFindFlowItem.folderId;
            if (i2 == 1) {
                // The third moveItem argument is null in every branch.
                reorderFolderFlowList.moveItem(i, 0, null, updateItemList);
            } else {
                reorderFolderFlowList.moveItem(i, 1, null, updateItemList);
            }
        } else {
            reorderFolderFlowList.moveItem(i, 1, null, updateItemList);
        }
        return Unit.INSTANCE;
    }
}
