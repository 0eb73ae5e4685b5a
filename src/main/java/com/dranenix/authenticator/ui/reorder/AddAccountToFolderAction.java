/*
 * Callback applied to one folder's mutable account list that inserts the captured account into it,
 * changing the list in place. The account is first given the target folder id if it has a
 * different one. It is then put at a clamped index, or appended when the index is null.
 */
package com.dranenix.authenticator.ui.reorder;

import app.database.Totp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AddAccountToFolderAction implements Function1 {
    public final Totp account;
    public final int folderId;
    public final ReorderFolderFlowList folderStore;
    public final Integer index;

    public AddAccountToFolderAction(ReorderFolderFlowList reorderFolderFlowList, Totp totp, int i, Integer num) {
        this.folderStore = reorderFolderFlowList;
        this.account = totp;
        this.folderId = i;
        this.index = num;
    }

    @Override
    public final Object invoke(Object obj) {
        List<Totp> list = (List<Totp>) ((List) obj);
        Intrinsics.checkNotNullParameter(list, "$this$modifyAccountsForFolder");
        ReorderFolderFlowList reorderFolderFlowList = this.folderStore;
        Totp totp = this.account;
        int i = this.folderId;
        Integer num = this.index;
        reorderFolderFlowList.getClass();
        // An account already in this folder keeps its instance; any other is replaced by a
        // Totp.copy built with the target folder id.
        if (totp.folderId != i) {
            totp = Totp.copy(totp, null, null, null, 0, 0, null, null, null, null, i, 4095);
        }
        if (num != null) {
            // Clamps the index to the range [0, size]. With 3 items, index 5 inserts at 3 (the
            // end), -2 inserts at 0, and 1 inserts at 1.
            list.add(list.size() < num.intValue() ? list.size() : num.intValue() < 0 ? 0 : num.intValue(), totp);
        } else {
            list.add(totp);
        }
        return Unit.INSTANCE;
    }
}
