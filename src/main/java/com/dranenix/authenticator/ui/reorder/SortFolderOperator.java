/*
 * Turns one FolderWithAccounts into a copy whose items are the result of TotpSortKt.sortTotps. The
 * call uses the folder's items, the SortOption captured at construction and a new
 * SwitchFunction(0). A null folder throws before sorting, and any argument of another type throws
 * ClassCastException.
 */
package com.dranenix.authenticator.ui.reorder;

import app.database.SwitchFunction;
import app.database.TotpSortKt;
import app.folders2.FolderWithAccounts;

import com.dranenix.authenticator.ui.sort.SortOption;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.UnaryOperator;

public final class SortFolderOperator implements UnaryOperator {
    public final SortOption sortOption;

    public SortFolderOperator(SortOption sortOption2) {
        this.sortOption = sortOption2;
    }

    @Override
    public final Object apply(Object obj) {
        FolderWithAccounts folderWithAccounts = (FolderWithAccounts) obj;
        Intrinsics.checkNotNullParameter(folderWithAccounts, "folder");
        return FolderWithAccounts.copy(folderWithAccounts, 0, null, TotpSortKt.sortTotps(folderWithAccounts.items, this.sortOption, new SwitchFunction(0)), 15);
    }
}
