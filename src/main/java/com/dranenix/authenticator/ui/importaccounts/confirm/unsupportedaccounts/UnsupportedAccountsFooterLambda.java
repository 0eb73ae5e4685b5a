/*
 * On each invoke draws UnsupportedAccountsTopBar with the stored back callback and the composer
 * from the first argument; the second argument is ignored.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UnsupportedAccountsFooterLambda implements Function2 {
    public final Function0 $onBack;

    /**
     * The integer argument is discarded and has no effect on drawing.
     */
    public UnsupportedAccountsFooterLambda(int ignored, Function0 onBack) {
        this.$onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        L0.k_2 composer = (L0.k_2) composerObject;
        UnsupportedAccountsScreenKt.UnsupportedAccountsTopBar(this.$onBack, composer, E1.s_2.O(1));
        return Unit.INSTANCE;
    }
}
