/*
 * Moves an item in the reorder folder state, given two int positions and a non-null Integer. It
 * copies the folder list from the state flow and applies ReorderFolderFlowList.moveItem to that
 * copy. It then sorts the result with NameComparator and publishes it as a new AccountList through
 * compareAndSet.
 */
package com.dranenix.authenticator.ui.reorder;

import app.folders2.AccountList;
import app.folders2.FolderWithAccounts;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

public final class MoveItemAction implements Function3 {
    public final ReorderFragment fragment;

    public MoveItemAction(ReorderFragment reorderFragment) {
        this.fragment = reorderFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AccountList value;
        List sortedList;
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        Integer num = (Integer) obj3;
        // getClass() throws a NullPointerException when the third argument is null, before any
        // state is read.
        num.getClass();
        ReorderFolderFlowList folderState = this.fragment.getViewModel().getFolderState();
        MutableStateFlow<AccountList> mutableStateFlow = folderState.getFolders();
        // Retry until the moved and re-sorted list replaces the state it was built from.
        do {
            value = mutableStateFlow.getValue();
            List<FolderWithAccounts> list = ((AccountList) value).getFolders();
            // moveItem works on this fresh copy, so the list held by the current AccountList is
            // not mutated and a retry starts from the newest state.
            List arrayList = CollectionsKt.toMutableList((java.util.Collection) list);
            folderState.moveItem(intValue, intValue2, num, arrayList);
            Unit unit = Unit.INSTANCE;
            sortedList = CollectionsKt.sortedWith(arrayList, new NameComparator());
        } while (!mutableStateFlow.compareAndSet(value, new AccountList(sortedList)));
        return Unit.INSTANCE;
    }
}
