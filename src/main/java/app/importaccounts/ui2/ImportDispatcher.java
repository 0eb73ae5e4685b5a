/*
 * Renders one of two screens chosen by kind. Kind 0 draws an ImportOptionRow for an import option,
 * and any other kind draws the BackupScreen for a MainViewModel. Both get the stored modifier and
 * the composer passed in.
 */
package app.importaccounts.ui2;

import E1.s_2;

import L0.k_2;

import X0.h_2;

import app.ui.actions.BackupContentKt;

import cc.q_2;

import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption;
import com.dranenix.authenticator.ui.MainViewModel;

import pc.p_2;

public final class ImportDispatcher implements p_2 {
    public final int kind;
    public final Object target;
    public final h_2 scope;

    public ImportDispatcher(Object target, h_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.scope = modifier;
    }

    @Override
    public final Object l(Object p1, Object p2) {
        int i = this.kind;
        h_2 modifier = this.scope;
        Object target = this.target;
        // p1 must be the k_2 composer and p2 an Integer; a wrong type throws a ClassCastException
        // before anything renders.
        k_2 composer = (k_2) p1;
        ((Integer) p2).intValue();
        switch (i) {
            case 0:
                ImportOptionRowKt.ImportOptionRow((AuthenticatorImportOption) target, modifier, composer, s_2.O(1));
                return q_2.a;
            default:
                BackupContentKt.BackupScreen((MainViewModel) target, (h_2.a_2) modifier, composer, s_2.O(1));
                return q_2.a;
        }
    }
}
