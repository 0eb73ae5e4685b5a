/*
 * Handles confirmation of the folder-name dialog, given a folder id and the entered text. The name
 * is trimmed and blank input is ignored. Otherwise the current folders are searched for one with
 * the same name. A match with a different id sets the view model's dialog state to
 * FolderAlreadyExists. In every other case the folder is renamed unless it is fixed, and the
 * dialog is dismissed.
 */
package com.dranenix.authenticator.ui.reorder;

import app.database.Folder;
import app.folders2.FolderWithAccounts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Iterator;

public final class FolderNameConfirmAction implements Function2 {
    public final ReorderFragment fragment;

    public FolderNameConfirmAction(ReorderFragment reorderFragment) {
        this.fragment = reorderFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "enteredFolderName");
        ReorderViewModel viewModel = this.fragment.getViewModel();
        String obj3 = StringsKt.trim(str).toString();
        // For blank text neither the dialog state nor the folders change, and dismissDialog is not
        // called.
        if (!StringsKt.isBlank(obj3)) {
            ReorderFolderFlowList reorderFolderFlowList = viewModel.getFolderState();
            reorderFolderFlowList.getClass();
            // Linear scan that stops at the first folder whose name equals the trimmed text
            // exactly; obj is reused to hold that match, or null if none.
            Iterator<? extends FolderWithAccounts> it = reorderFolderFlowList.getFolder().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (Intrinsics.areEqual(((FolderWithAccounts) obj).getName(), obj3)) {
                    break;
                }
            }
            FolderWithAccounts folderWithAccounts = (FolderWithAccounts) obj;
            // Confirming a folder's own name passes. For folder 5 named "Work", the text " Work "
            // trims to "Work" and matches folder 5 itself, so it goes on to rename and dismiss.
            if (obj3.equals(folderWithAccounts != null ? folderWithAccounts.getName() : null) && intValue != folderWithAccounts.getId()) {
                FolderDialogState.FolderAlreadyExists folderAlreadyExists = new FolderDialogState.FolderAlreadyExists(obj3);
                MutableStateFlow dialogState = viewModel.getDialogState();
                dialogState.getClass();
                dialogState.setValue(folderAlreadyExists);
            } else {
                // Ids that Folder.Companion.isFixedFolder reports are not renamed, but the dialog
                // is still dismissed.
                if (!Folder.Companion.isFixedFolder(intValue)) {
                    reorderFolderFlowList.updateFolders(new ReorderRenameFolderLambda(reorderFolderFlowList, intValue, obj3));
                }
                viewModel.dismissDialog();
            }
        }
        return Unit.INSTANCE;
    }
}
