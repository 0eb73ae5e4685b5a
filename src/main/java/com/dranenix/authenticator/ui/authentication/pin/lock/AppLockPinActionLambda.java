/*
 * Stores an int and a pc.l_2 value. Each time l runs, it forwards them, with l's first argument,
 * to AppLockPinFragmentKt.PinShakeAnimationEffect and passes s_2.O(1) as the final int.
 */
package com.dranenix.authenticator.ui.authentication.pin.lock;

import E1.s_2;

import cc.q_2;

public final class AppLockPinActionLambda implements pc.p_2 {
    public final int $capturable;
    public final pc.l_2 onAction;

    public AppLockPinActionLambda(int i, int i2, pc.l_2 onAction) {
        this.$capturable = i;
        this.onAction = onAction;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        L0.k_2 composer = (L0.k_2) obj;
        ((Integer) obj2).intValue();
        int $changed$iv = s_2.O(1);
        AppLockPinFragmentKt.PinShakeAnimationEffect(this.$capturable, this.onAction, composer, $changed$iv);
        return q_2.a;
    }
}
