/*
 * Turns the user's answer from the select-accounts step into a call on ReadQrFromFileViewModel:
 * confirm the import, passing a set of account ids, or cancel it. Both confirm paths also pass the
 * stored QrScannerTracker.Source, while cancel takes no arguments.
 */
package com.dranenix.authenticator.ui.pairing;

import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsAction;
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker;

import java.util.Collections;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadQrFromFileResultHandler implements Function1<SelectAccountsAction, Unit> {
    public final QrScannerTracker.Source source;
    public final ReadQrFromFileViewModel viewModel;

    public ReadQrFromFileResultHandler(ReadQrFromFileViewModel readQrFromFileViewModel, QrScannerTracker.Source source) {
        this.viewModel = readQrFromFileViewModel;
        this.source = source;
    }

    @Override
    public final Unit invoke(SelectAccountsAction result) {
        // The instanceof result is saved once and tested first, so ImportAll wins before the other
        // two subtypes are checked.
        boolean z = result instanceof SelectAccountsAction.ImportAll;
        ReadQrFromFileViewModel readQrFromFileViewModel = this.viewModel;
        QrScannerTracker.Source source = this.source;
        if (z) {
            // ImportAll confirms with an empty set in place of a list of excluded ids.
            readQrFromFileViewModel.onImportAccountsConfirmed(source, Collections.emptySet());
        } else if (result instanceof SelectAccountsAction.ContainsNotSelectedAccounts) {
            SelectAccountsAction.ContainsNotSelectedAccounts containsNotSelectedAccounts = (SelectAccountsAction.ContainsNotSelectedAccounts) result;
            readQrFromFileViewModel.onImportAccountsConfirmed(source, containsNotSelectedAccounts.getNotSelectedAccountIds());
        } else {
            // Any SelectAccountsAction subtype other than the three handled here throws
            // NoWhenBranchMatchedException instead of being ignored.
            if (!(result instanceof SelectAccountsAction.UserCanceled)) {
                throw new NoWhenBranchMatchedException();
            }
            // Cancel does not pass the source, unlike the two confirm paths.
            readQrFromFileViewModel.onImportAccountsCanceled();
        }
        return Unit.INSTANCE;
    }
}
