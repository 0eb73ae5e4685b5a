/*
 * Wraps one close callback as a two-argument function object, and a kind number fixed at
 * construction picks which of two close-related composables is drawn with that callback and the
 * supplied composer.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectAccountsActionsLambda implements Function2 {
    public final int classId;
    public final Function0 $close;

    /**
     * The first argument is not stored, so instances that differ only in it behave identically;
     * only classId and the callback affect invoke.
     */
    public SelectAccountsActionsLambda(int ignored, int classId, Function0 close) {
        this.classId = classId;
        this.$close = close;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        int classId = this.classId;
        L0.k_2 composer = (L0.k_2) composerObject;
        // Kind 0 draws this screen's top bar, any other kind the shared close button.
        switch (classId) {
            case 0:
                SelectAccountsToImportContentKt.SelectAccountsTopBar(this.$close, composer, E1.s_2.O(1));
                return Unit.INSTANCE;
            default:
                ga.o_2.e(this.$close, composer, E1.s_2.O(1));
                return Unit.INSTANCE;
        }
    }
}
