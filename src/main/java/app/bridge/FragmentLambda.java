/*
 * A one-argument function that branches on caseId and gets each case's context from captured. Case
 * 0 calls e0_2.a_2.f on the argument with the captured e0_2 at offsets 0 and 0. Case 1 wraps the
 * scope in an OptionsListScopeImpl and hands it to the function held in a captured state value.
 * Case 2 routes the result of an account-selection step to the QR scanner fragment's view model.
 */
package app.bridge;

import L0.t0_2;

import app.database.Account;
import app.database.Folder;
import app.settings.options.OptionsListScopeImpl;

import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsAction;
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerFragment;
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerViewModel;
import com.dranenix.authenticator.ui.reorder.ReorderEvent;
import com.dranenix.authenticator.ui.reorder.ReorderFolderFlowList;
import com.dranenix.authenticator.ui.reorder.ReorderFragment;
import com.dranenix.authenticator.ui.reorder.ReorderRefreshItemLambda;
import com.dranenix.authenticator.ui.reorder.ReorderViewModel;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import t1.e0_2;

public final class FragmentLambda implements pc.Function1 {
    public final int caseId;
    public final Object captured;

    public FragmentLambda(int i, Object obj) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object captured = this.captured;
        switch (this.caseId) {
            case 0:
                e0_2.a_2.f((e0_2.a_2) obj, (e0_2) captured, 0, 0);
                return cc.Unit.a;
            case 1: {
                t0.z_2 scope = (t0.z_2) obj;
                qc.Intrinsics.e(scope, "scope");
                OptionsListScopeImpl optionsScope = new OptionsListScopeImpl(scope);
                ((pc.Function1) ((t0_2) captured).getValue()).invoke(optionsScope);
                return cc.Unit.a;
            }
            case 2: {
                SelectAccountsAction selectAccountsAction = (SelectAccountsAction) obj;
                qc.Intrinsics.e(selectAccountsAction, "result");
                // ImportAll confirms with the constant dc.x_2.s. ContainsNotSelectedAccounts
                // confirms with its own notSelectedAccountIds instead.
                boolean importAll = selectAccountsAction instanceof SelectAccountsAction.ImportAll;
                QrScannerFragment qrScannerFragment = (QrScannerFragment) captured;
                if (importAll) {
                    qrScannerFragment.getViewModel().onImportAccountsConfirmed(dc.x_2.s);
                } else if (selectAccountsAction instanceof SelectAccountsAction.ContainsNotSelectedAccounts) {
                    qrScannerFragment.getViewModel()
                            .onImportAccountsConfirmed(((SelectAccountsAction.ContainsNotSelectedAccounts) selectAccountsAction).notSelectedAccountIds);
                } else {
                    // A result that matches none of the three subtypes throws rather than being
                    // ignored.
                    if (!(selectAccountsAction instanceof SelectAccountsAction.UserCanceled)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // On cancel, no accounts are confirmed. The pending import is dropped and
                    // scanning is turned back on.
                    QrScannerViewModel viewModel = qrScannerFragment.getViewModel();
                    viewModel.pendingImport = null;
                    viewModel.setScanEnabled(true);
                }
                return cc.Unit.a;
            }
            // The default case (reorder: favourite toggle) is ReorderViewModel.toggleFavorite.
            default: {
                return cc.Unit.a;
            }
        }
    }
}
