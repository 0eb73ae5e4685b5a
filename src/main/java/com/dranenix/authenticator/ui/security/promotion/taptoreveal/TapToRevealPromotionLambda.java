/*
 * Adapts TapToRevealPromotionKt.TapToRevealPromotionScreen to the p_2 method l. It passes a
 * TapToRevealPromotionState, a modifier and three callbacks, all fixed at construction.
 */
package com.dranenix.authenticator.ui.security.promotion.taptoreveal;

import E1.s_2;

import L0.k_2;

import X0.h_2;

import cc.q_2;

import pc.a_2;
import pc.p_2;

public final class TapToRevealPromotionLambda implements p_2 {
    /**
     * Holds the TapToRevealPromotionState argument; repository holds the h_2 modifier argument.
     */
    public final TapToRevealPromotionState viewModel;
    public final h_2 repository;
    public final a_2 provider;
    public final a_2 provider2;
    public final a_2 provider3;

    public TapToRevealPromotionLambda(TapToRevealPromotionState tapToRevealPromotionState, h_2 modifier, a_2 function0, a_2 function02, a_2 function03, int i) {
        this.viewModel = tapToRevealPromotionState;
        this.repository = modifier;
        this.provider = function0;
        this.provider2 = function02;
        this.provider3 = function03;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // Runs only after the second argument has passed the Integer cast; the first argument must
        // be a k_2.
        TapToRevealPromotionKt.TapToRevealPromotionScreen(this.viewModel, this.repository, this.provider, this.provider2, this.provider3, composer, s_2.O(49));
        return q_2.a;
    }
}
