/*
 * Adapts DontAllowScreenshotsPromotionScreen to the two-argument p_2 method l. The constructor
 * keeps a modifier and three callbacks. l casts its arguments, then passes those four values, the
 * k_2 argument and s_2.O(7) to the screen.
 */
package com.dranenix.authenticator.ui.security.promotion.screenshots;

import E1.s_2;

import L0.k_2;

import X0.h_2;

import cc.q_2;

import pc.a_2;
import pc.p_2;

public final class DontAllowScreenshotsPromotionContentLambda implements p_2 {
    public final h_2 factory;
    public final a_2 provider;
    public final a_2 provider2;
    public final a_2 provider3;

    public DontAllowScreenshotsPromotionContentLambda(h_2 modifier, a_2 function0, a_2 function02, a_2 function03, int i) {
        this.factory = modifier;
        this.provider = function0;
        this.provider2 = function02;
        this.provider3 = function03;
    }

    @Override
    public final Object l(Object composer, Object obj) {
        k_2 composer2 = (k_2) composer;
        ((Integer) obj).getClass();
        // Runs only after the second argument has passed the Integer cast; an argument of any
        // other type throws ClassCastException before this.
        DontAllowScreenshotsPromotionScreenKt.DontAllowScreenshotsPromotionScreen(this.factory, this.provider, this.provider2, this.provider3, composer2, s_2.O(7));
        return q_2.a;
    }
}
