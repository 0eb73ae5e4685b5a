/*
 * Builds the account-selection list body: given a list scope, it registers one item per account in
 * the state, and the key, lookup and row-renderer objects all share the same accounts list.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts;

import java.util.List;

import com.dranenix.authenticator.ui.home.HomeFunction1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectAccountsLazyListContent implements Function1 {
    public final float $containerWidth;
    public final float $horizontalMargin;
    public final Function1 $onItemSelector;
    public final SelectAccountsToImportState $state;

    public SelectAccountsLazyListContent(SelectAccountsToImportState state, float containerWidth, float horizontalMargin, Function1 onItemSelector) {
        this.$state = state;
        this.$containerWidth = containerWidth;
        this.$horizontalMargin = horizontalMargin;
        this.$onItemSelector = onItemSelector;
    }

    @Override
    public final Object invoke(Object obj) {
        t0.z_2 scope = (t0.z_2) obj;
        // The list is read once per invoke, so the item count and every object built below refer
        // to the same list object.
        List accounts = this.$state.accounts;
        HomeFunction1 homeFunction1 = new HomeFunction1(1);
        // The item count is accounts.size(), so an empty list registers no rows; the renderer also
        // receives the width, margin and item-selector callback captured at construction.
        scope.d(accounts.size(), new KeyHandlerLambda(homeFunction1, 0, accounts), new ListItemLookupLambda(0, accounts), new T0.a_2(-632812321, true, new SelectableAccountItemRenderer(accounts, this.$containerWidth, this.$horizontalMargin, this.$onItemSelector)));
        return Unit.INSTANCE;
    }
}
