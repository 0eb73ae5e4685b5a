/*
 * Fills a list scope with one row per unsupported account in the state, sharing one accounts list
 * between the key, lookup and row-content objects; unlike the selection list, rows get no
 * selection callback.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnsupportedAccountsLazyListContent implements Function1 {
    public final float $containerWidth;
    public final float $horizontalMargin;
    public final UnsupportedAccountsToImportState $state;

    public UnsupportedAccountsLazyListContent(UnsupportedAccountsToImportState state, float containerWidth, float horizontalMargin) {
        this.$state = state;
        this.$containerWidth = containerWidth;
        this.$horizontalMargin = horizontalMargin;
    }

    @Override
    public final Object invoke(Object obj) {
        t0.z_2 scope = (t0.z_2) obj;
        List accounts = this.$state.accounts;
        // Kind 0 makes this yield each item's id; it is handed to the list lambda together with
        // the accounts.
        UnsupportedAccountsItemLambda unsupportedAccountsItemLambda = new UnsupportedAccountsItemLambda(0);
        // The row count is accounts.size(), so an empty list registers zero rows; the content
        // object gets the captured width and margin.
        scope.d(accounts.size(), new UnsupportedAccountsListLambda(unsupportedAccountsItemLambda, 0, accounts), new UnsupportedAccountsIndexLambda(0, accounts), new T0.a_2(-632812321, true, new UnsupportedAccountItemsContent(accounts, this.$containerWidth, this.$horizontalMargin)));
        return Unit.INSTANCE;
    }
}
