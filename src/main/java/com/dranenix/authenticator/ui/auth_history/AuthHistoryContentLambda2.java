/*
 * Captures the arguments of one AuthHistoryListKt.AuthHistoryScreen call and replays that call
 * whenever l is invoked, passing l's first argument as the L0.k_2 parameter.
 */
package com.dranenix.authenticator.ui.auth_history;

import E1.s_2;

public final class AuthHistoryContentLambda2 implements pc.p_2 {
    public final int $changed;
    public final int $default;
    public final X0.h_2 modifier;
    public final pc.a_2 onClick;
    public final pc.a_2 onDismiss;
    public final AuthHistoryState uiState;

    public AuthHistoryContentLambda2(X0.h_2 modifier, pc.a_2 onClick, pc.a_2 onDismiss, AuthHistoryState uiState, int $changed, int $default) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.uiState = uiState;
        this.$changed = $changed;
        this.$default = $default;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        L0.k_2 composer = (L0.k_2) obj;
        ((Integer) obj2).intValue();
        // The stored $changed is OR-ed with 1 before it goes to s_2.O, so 6 becomes 7 and an odd
        // value such as 7 stays 7.
        int $changed$iv = s_2.O(this.$changed | 1);
        AuthHistoryListKt.AuthHistoryScreen(this.modifier, this.onClick, this.onDismiss, this.uiState, composer, $changed$iv, this.$default);
        return cc.q_2.a;
    }
}
