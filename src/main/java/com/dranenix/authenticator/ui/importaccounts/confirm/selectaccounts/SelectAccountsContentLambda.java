/*
 * Holds the select-accounts screen state, the actions value, four callbacks and two integer masks,
 * and on every invoke calls SelectAccountsToImportContent again with all of them plus the composer
 * taken from the first argument; the second argument is ignored.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectAccountsContentLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final X0.h_2 $actions;
    public final Function0 $onBack;
    public final Function0 $onCancel;
    public final Function1 $onConfirm;
    public final Function0 $onSelect;
    public final SelectAccountsToImportState $state;

    public SelectAccountsContentLambda(SelectAccountsToImportState state, X0.h_2 actions, Function0 onBack, Function0 onSelect, Function1 onConfirm, Function0 onCancel, int changed, int defaults) {
        this.$state = state;
        this.$actions = actions;
        this.$onBack = onBack;
        this.$onSelect = onSelect;
        this.$onConfirm = onConfirm;
        this.$onCancel = onCancel;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        L0.k_2 composer = (L0.k_2) composerObject;
        // The changed mask is passed on with its lowest bit forced on, so 6 becomes 7 and 0
        // becomes 1, while the default mask is passed on unchanged.
        SelectAccountsToImportContentKt.SelectAccountsToImportContent(this.$state, this.$actions, this.$onBack, this.$onSelect, this.$onConfirm, this.$onCancel, composer, E1.s_2.O(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
