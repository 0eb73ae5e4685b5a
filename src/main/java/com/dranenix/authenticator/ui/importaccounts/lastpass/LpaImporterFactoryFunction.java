/*
 * Function1 that takes a FileBackupImportViewModelFactory and builds a view model from the
 * fragment's LastPassBackupImporter, which is held in its tracker field.
 */
package com.dranenix.authenticator.ui.importaccounts.lastpass;

import app.backup3.LastPassBackupImporter;

import com.dranenix.authenticator.ui.importaccounts.fileimport.FileBackupImportViewModelFactory;

import pc.Function1;

import qc.Intrinsics;

public final class LpaImporterFactoryFunction implements Function1 {
    public final LpaImportAccountsFragment fragment;

    public LpaImporterFactoryFunction(LpaImportAccountsFragment lpaImportAccountsFragment) {
        this.fragment = lpaImportAccountsFragment;
    }

    @Override // pc.Function1
    public final Object invoke(Object obj) {
        FileBackupImportViewModelFactory factory = (FileBackupImportViewModelFactory) obj;
        Intrinsics.checkNotNullParameter(factory, "factory");
        LastPassBackupImporter lastPassBackupImporter = this.fragment.tracker;
        // A null tracker means the field was never set. In that case
        // throwUninitializedPropertyAccessException throws an exception naming lpaImporter, so the
        // throw null after it is never reached.
        if (lastPassBackupImporter != null) {
            return factory.create(lastPassBackupImporter);
        }
        Intrinsics.throwUninitializedPropertyAccessException("lpaImporter");
        throw null;
    }
}
