/*
 * Captures an X0.h_2 and three pc.a_2 values and, on each l call, passes them with the first
 * argument and s_2.O(7) to WatchPromotionScreen, then returns q_2.a.
 */
package com.dranenix.authenticator.ui.watch;

import E1.s_2;

import L0.k_2;

import cc.q_2;

import pc.p_2;

public final class WatchPromotionContentLambda implements p_2 {
    public final X0.h_2 stateHolder;
    public final pc.a_2 titleState;
    public final pc.a_2 bodyState;
    public final pc.a_2 actionState;

    public WatchPromotionContentLambda(X0.h_2 stateHolder, pc.a_2 titleState, pc.a_2 bodyState, pc.a_2 actionState, int i) {
        this.stateHolder = stateHolder;
        this.titleState = titleState;
        this.bodyState = bodyState;
        this.actionState = actionState;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        // The line below throws if the second argument is null or not an Integer.
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        WatchPromotionScreenKt.WatchPromotionScreen(this.stateHolder, this.titleState, this.bodyState, this.actionState, composer, s_2.O(7));
        return q_2.a;
    }
}
