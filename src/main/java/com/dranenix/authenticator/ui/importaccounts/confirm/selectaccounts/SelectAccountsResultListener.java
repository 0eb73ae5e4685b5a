/*
 * Two-argument function object whose kind decides how the stored object is used: as a Function1
 * callback for kind 0 and as a char array otherwise. A wrong pairing fails with ClassCastException
 * on the first invoke.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts;

import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SelectAccountsResultListener implements Function2 {
    public final int classId;
    public final Object $onAction;

    public SelectAccountsResultListener(int classId, Object onAction) {
        this.classId = classId;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        // Kind 0 handles the fragment result; any other kind finds the next delimiter in a char sequence.
        switch (this.classId) {
            case 0:
                // The first argument is not read in this branch; only the bundle matters.
                Bundle bundle = (Bundle) obj2;
                SelectAccountsAction selectAccountsAction = (SelectAccountsAction) androidx.core.os.BundleCompat.getParcelable(bundle, "result_select_accounts_to_import", SelectAccountsAction.class);
                // A bundle that has no SelectAccountsAction under that key fails here, so the
                // callback is never handed null.
                if (selectAccountsAction == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                ((Function1) this.$onAction).invoke(selectAccountsAction);
                return Unit.INSTANCE;
            default:
                CharSequence charSequence = (CharSequence) obj;
                int intValue = (Integer) obj2;
                // The search is case-sensitive and starts at the given index; for example, chars
                // {',', ';'} in "a;b,c" from 0 give index 1, and from 2 give index 3.
                int index = StringsKt.indexOfAny(charSequence, (char[]) this.$onAction, intValue, false);
                if (index < 0) {
                    obj3 = null;
                } else {
                    // The second value is the match length, always 1 because each delimiter is a
                    // single char.
                    obj3 = new Pair<>(Integer.valueOf(index), 1);
                }
                return obj3;
        }
    }
}
