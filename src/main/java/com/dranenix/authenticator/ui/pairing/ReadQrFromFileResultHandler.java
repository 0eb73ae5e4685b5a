package com.dranenix.authenticator.ui.pairing;

import cc.Unit;

import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsAction;
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker;

import dc.x_2;

import kotlin.NoWhenBranchMatchedException;

import pc.Function1;

import qc.Intrinsics;

/**
 * Turns the account-selection result into a call on the view model for the stored scan source.
 */
public final class ReadQrFromFileResultHandler implements Function1 {
    public final QrScannerTracker.Source source;
    public final ReadQrFromFileViewModel viewModel;

    public ReadQrFromFileResultHandler(ReadQrFromFileViewModel readQrFromFileViewModel, QrScannerTracker.Source source) {
        this.viewModel = readQrFromFileViewModel;
        this.source = source;
    }

    @Override // pc.Function1
    public final Object invoke(Object obj) {
        SelectAccountsAction result = (SelectAccountsAction) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        boolean z = result instanceof SelectAccountsAction.ImportAll;
        ReadQrFromFileViewModel readQrFromFileViewModel = this.viewModel;
        QrScannerTracker.Source source = this.source;
        if (z) {
            // ImportAll confirms with x_2.s in place of a list of excluded ids.
            readQrFromFileViewModel.onImportAccountsConfirmed(source, x_2.s);
        } else if (result instanceof SelectAccountsAction.ContainsNotSelectedAccounts) {
            SelectAccountsAction.ContainsNotSelectedAccounts containsNotSelectedAccounts = (SelectAccountsAction.ContainsNotSelectedAccounts) result;
            // Only the ids the user left unselected are passed on.
            readQrFromFileViewModel.onImportAccountsConfirmed(source, containsNotSelectedAccounts.notSelectedAccountIds);
        } else {
            // Any other subtype throws, so a new SelectAccountsAction subtype needs a branch here.
            if (!(result instanceof SelectAccountsAction.UserCanceled)) {
                throw new NoWhenBranchMatchedException();
            }
            // On cancel the pending import is dropped and the decoder reset, so no earlier state
            // carries over.
            readQrFromFileViewModel.pendingImport = null;
            readQrFromFileViewModel.qrFileDecoder.reset();
        }
        return Unit.INSTANCE;
    }
}
