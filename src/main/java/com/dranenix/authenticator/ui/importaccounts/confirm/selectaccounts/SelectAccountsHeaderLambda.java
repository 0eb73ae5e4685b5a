/*
 * Holds the header's select callback, selected count, all-selected and enabled flags and the
 * modifier value, and on each invoke passes them to SelectAccountsHeader together with the
 * composer from the first argument.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectAccountsHeaderLambda implements Function2 {
    public final Function0 $onSelect;
    public final int $selectedCount;
    public final boolean $allSelected;
    public final X0.h_2 $modifier;
    public final boolean $enabled;

    /**
     * The last argument is dropped, and the flags passed on are always 3073, whatever was captured
     * or handed to invoke.
     */
    public SelectAccountsHeaderLambda(Function0 onSelect, int selectedCount, boolean allSelected, X0.h_2 modifier, boolean enabled, int ignored) {
        this.$onSelect = onSelect;
        this.$selectedCount = selectedCount;
        this.$allSelected = allSelected;
        this.$modifier = modifier;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        L0.k_2 composer = (L0.k_2) composerObject;
        SelectAccountsToImportContentKt.SelectAccountsHeader(this.$onSelect, this.$selectedCount, this.$allSelected, this.$modifier, this.$enabled, composer, E1.s_2.O(3073));
        return Unit.INSTANCE;
    }
}
