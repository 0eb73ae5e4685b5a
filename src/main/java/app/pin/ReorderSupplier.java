/*
 * Serves four values from b, chosen by kind, with fragment cast to a different type in each
 * branch. Kind 0 sends 5 to an l_2 callback, and kind 1 counts the QR contents of a
 * multiple-accounts export. Kind 2 notifies the reorder view model that a drag started, and any
 * other kind returns b_2.i().
 */
package app.pin;

import com.dranenix.authenticator.ui.qr.exportscan.QrExportScanFragment;
import com.dranenix.authenticator.ui.reorder.ReorderFragment;
import com.dranenix.authenticator.ui.reorder.ReorderViewModel;
import com.dranenix.authenticator.ui.sort.SortOption;

import cc.q_2;

import functional.h_2;

import v0.b_2;

import pc.a_2;
import pc.l_2;

public final class ReorderSupplier implements a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object fragment;

    public ReorderSupplier(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        Object context = this.fragment;
        switch (this.kind) {
            case 0:
                // The code 5 goes to the callback and the branch returns q_2.a.
                Integer key = 5;
                ((l_2) context).p(key);
                return q_2.a;

            case 1:
                QrExportScanFragment.ExportType.MultipleAccounts multiple =
                        (QrExportScanFragment.ExportType.MultipleAccounts) context;
                // The count is returned boxed as an Integer; an empty list gives 0.
                return multiple.qrContents.size();

            case 2:
                ((ReorderFragment) context).getViewModel().onDragStarted();
                return q_2.a;

            default:
                b_2 manager = (b_2) context;
                return manager.i();
        }
    }
}
