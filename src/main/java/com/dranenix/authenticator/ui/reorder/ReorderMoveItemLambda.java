/*
 * List update that swaps the position values of one folder and its neighbour below or above, while
 * the list order itself stays unchanged. The view model's canMoveDown or canMoveUp decides whether
 * a move is allowed. Every failed lookup returns early without changing anything.
 */
package com.dranenix.authenticator.ui.reorder;

import app.folders2.FolderWithAccounts;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReorderMoveItemLambda implements Function1 {
    public final boolean $moveDown;
    public final int $folderId;
    public final ReorderFolderFlowList viewModel;

    public ReorderMoveItemLambda(boolean z, ReorderFolderFlowList reorderFolderFlowList, int i) {
        this.$moveDown = z;
        this.viewModel = reorderFolderFlowList;
        this.$folderId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean canMove;
        List updateItemList = (List) obj;
        Intrinsics.checkNotNullParameter(updateItemList, "$this$updateItemList");
        boolean z = this.$moveDown;
        ReorderFolderFlowList reorderFolderFlowList = this.viewModel;
        int i = this.$folderId;
        if (z) {
            reorderFolderFlowList.getClass();
            // Bounds checking is left to the view model; a false result ends the update with no
            // change.
            canMove = ReorderFolderFlowList.canMoveDown(i, updateItemList);
        } else {
            reorderFolderFlowList.getClass();
            canMove = ReorderFolderFlowList.canMoveUp(i, updateItemList);
        }
        if (!canMove) {
            return Unit.INSTANCE;
        }
        reorderFolderFlowList.getClass();
        Integer numIndexOfFolder = ReorderFolderFlowList.indexOfFolder(i, updateItemList);
        if (numIndexOfFolder == null) {
            return Unit.INSTANCE;
        }
        int iIntValue = numIndexOfFolder.intValue();
        // The neighbour is the list entry at index plus one when moving down, or minus one when
        // moving up; getOrNull gives null past either end.
        FolderWithAccounts folderWithAccounts = (FolderWithAccounts) CollectionsKt.getOrNull(updateItemList, z ? iIntValue + 1 : iIntValue - 1);
        if (folderWithAccounts == null) {
            return Unit.INSTANCE;
        }
        // Both indices are looked up by id again, so the swap targets whatever entries currently
        // hold those ids.
        Integer numIndexOfFolder2 = ReorderFolderFlowList.indexOfFolder(i, updateItemList);
        if (numIndexOfFolder2 == null) {
            return Unit.INSTANCE;
        }
        int iIntValue2 = numIndexOfFolder2.intValue();
        Integer numIndexOfFolder3 = ReorderFolderFlowList.indexOfFolder(folderWithAccounts.getId(), updateItemList);
        if (numIndexOfFolder3 == null) {
            return Unit.INSTANCE;
        }
        int iIntValue3 = numIndexOfFolder3.intValue();
        FolderWithAccounts folderWithAccounts2 = (FolderWithAccounts) updateItemList.get(iIntValue2);
        FolderWithAccounts folderWithAccounts3 = (FolderWithAccounts) updateItemList.get(iIntValue3);
        // Swap the positions of the two folders.
        int i2 = folderWithAccounts3.getPosition();
        // Only the position changes; id, name, collapse state and items are copied over.
        updateItemList.set(iIntValue2, folderWithAccounts2.copy(folderWithAccounts2.getId(), i2, folderWithAccounts2.getName(), folderWithAccounts2.isCollapsed(), folderWithAccounts2.getItems()));
        // This reads the original folder object, not the replaced list entry, so it still has the
        // old position. With positions 5 and 7, the folder ends with 7 and the neighbour with 5.
        int i3 = folderWithAccounts2.getPosition();
        updateItemList.set(iIntValue3, folderWithAccounts3.copy(folderWithAccounts3.getId(), i3, folderWithAccounts3.getName(), folderWithAccounts3.isCollapsed(), folderWithAccounts3.getItems()));
        return Unit.INSTANCE;
    }
}
