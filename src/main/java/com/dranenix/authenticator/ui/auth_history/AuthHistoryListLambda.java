/*
 * Holds a modifier, an s0.O_2 value and an item list. Each invocation of l forwards them, with l's
 * first argument, to AuthHistoryListKt.AuthHistoryItems and passes s_2.O(7) as the final int.
 */
package com.dranenix.authenticator.ui.auth_history;

import E1.s_2;

import java.util.List;

import s0.O_2;

public final class AuthHistoryListLambda implements pc.p_2 {
    public final X0.h_2 modifier;
    public final O_2 listState;
    public final List items;

    public AuthHistoryListLambda(X0.h_2 modifier, O_2 listState, List items, int changed) {
        this.modifier = modifier;
        this.listState = listState;
        this.items = items;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        L0.k_2 composer = (L0.k_2) obj;
        ((Integer) obj2).intValue();
        int $changed$iv = s_2.O(7);
        AuthHistoryListKt.AuthHistoryItems(this.modifier, this.listState, this.items, composer, $changed$iv);
        return cc.q_2.a;
    }
}
