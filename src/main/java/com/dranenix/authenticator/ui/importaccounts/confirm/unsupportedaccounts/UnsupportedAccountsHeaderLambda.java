/*
 * On each invoke draws UnsupportedAccountsTitle with the stored modifier value and the composer
 * taken from the first argument.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnsupportedAccountsHeaderLambda implements Function2 {
    public final X0.h_2 $modifier;

    /**
     * The integer argument is not kept, so only the modifier value matters.
     */
    public UnsupportedAccountsHeaderLambda(X0.h_2 modifier, int ignored) {
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        L0.k_2 composer = (L0.k_2) composerObject;
        UnsupportedAccountsScreenKt.UnsupportedAccountsTitle(this.$modifier, composer, E1.s_2.O(1));
        return Unit.INSTANCE;
    }
}
