/*
 * Holds a modifier, item data and a title. Each call to l forwards them, with l's first argument,
 * to AuthHistoryItemsKt.compactItem and passes s_2.O(1) as the final int.
 */
package com.dranenix.authenticator.ui.auth_history;

import E1.s_2;

public final class AuthHistoryKeyActionLambda implements pc.p_2 {
    public final X0.h_2 modifier;
    public final AuthHistoryListItemData key;
    public final String title;

    public AuthHistoryKeyActionLambda(X0.h_2 modifier, AuthHistoryListItemData key, String title, int changed) {
        this.modifier = modifier;
        this.key = key;
        this.title = title;
    }

    /**
     * The second argument is unboxed and its value ignored.
     */
    @Override
    public final Object l(Object obj, Object obj2) {
        L0.k_2 composer = (L0.k_2) obj;
        ((Integer) obj2).intValue();
        int $changed$iv = s_2.O(1);
        AuthHistoryItemsKt.compactItem(this.modifier, this.key, this.title, composer, $changed$iv);
        return cc.q_2.a;
    }
}
