/*
 * Captures the state holder, the callbacks and the modifier of one
 * AppLockPinFragmentKt.AppLockPinContent call, and repeats that call whenever l is invoked, with
 * l's first argument as the L0.k_2 parameter.
 */
package com.dranenix.authenticator.ui.authentication.pin.lock;

import E1.s_2;

import cc.q_2;

public final class AppLockPinContentLambda implements pc.p_2 {
    public final int $changed;
    public final X0.h_2 modifier;
    public final pc.a_2 onBack;
    public final pc.a_2 onForgot;
    public final pc.l_2 onAction;
    public final pc.a_2 onSuccess;
    public final AppLockPinState stateHolder;

    public AppLockPinContentLambda(AppLockPinState appLockPinState, pc.l_2 onAction, pc.a_2 onBack, pc.a_2 onForgot, pc.a_2 onSuccess, X0.h_2 modifier, int i) {
        this.stateHolder = appLockPinState;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onForgot = onForgot;
        this.onSuccess = onSuccess;
        this.modifier = modifier;
        this.$changed = i;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        L0.k_2 composer = (L0.k_2) obj;
        ((Integer) obj2).intValue();
        // The stored $changed is OR-ed with 1 before s_2.O, so 4 becomes 5, while an odd value
        // such as 5 is unchanged.
        int $changed$iv = s_2.O(this.$changed | 1);
        AppLockPinFragmentKt.AppLockPinContent(this.stateHolder, this.onAction, this.onBack, this.onForgot, this.onSuccess, this.modifier, composer, $changed$iv);
        return q_2.a;
    }
}
