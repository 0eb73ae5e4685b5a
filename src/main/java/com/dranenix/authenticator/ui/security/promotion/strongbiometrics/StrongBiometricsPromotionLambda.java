/*
 * Wraps one of two screen calls behind the p_2 method l. The first constructor sets variant 0 and
 * stores a modifier and three callbacks for StrongBiometricsPromotionScreenKt.Screen. The second
 * sets variant 1 and stores a callback, a title, a text and a modifier for
 * PromotionScreens.StrongBiometricsPromotion.
 */
package com.dranenix.authenticator.ui.security.promotion.strongbiometrics;

import E1.s_2;

import L0.k_2;

import X0.h_2;

import cc.q_2;

import app.home.ui.PromotionScreens;

import pc.a_2;
import pc.p_2;

public final class StrongBiometricsPromotionLambda implements p_2 {
    // Selects which of the two composable bodies this instance runs.
    public final int variant;
    /**
     * Holds the h_2 modifier under variant 0 and the title String under variant 1.
     */
    public final Object modifierOrTitle;
    public final a_2 callback;
    /**
     * Holds the second a_2 callback under variant 0 and the text String under variant 1.
     */
    public final Object callbackOrText;
    public final Object callbackOrModifier;

    public StrongBiometricsPromotionLambda(h_2 modifier, a_2 function0, a_2 function02, a_2 function03, int i) {
        this.variant = 0;
        this.modifierOrTitle = modifier;
        this.callback = function0;
        this.callbackOrText = function02;
        this.callbackOrModifier = function03;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                k_2 composer = (k_2) obj;
                ((Integer) obj2).getClass();
                StrongBiometricsPromotionScreenKt.Screen((h_2) this.modifierOrTitle, this.callback, (a_2) this.callbackOrText, (a_2) this.callbackOrModifier, composer, s_2.O(7));
                return q_2.a;
            // Any variant other than 0 runs here; these casts hold only for fields set by the
            // second constructor.
            default:
                k_2 composer2 = (k_2) obj;
                ((Integer) obj2).getClass();
                PromotionScreens.StrongBiometricsPromotion(this.callback, (String) this.modifierOrTitle, (String) this.callbackOrText, (h_2.a_2) this.callbackOrModifier, composer2, s_2.O(385));
                return q_2.a;
        }
    }

    public StrongBiometricsPromotionLambda(a_2 function0, String title, String text, h_2.a_2 modifier, int i) {
        this.variant = 1;
        this.callback = function0;
        this.modifierOrTitle = title;
        this.callbackOrText = text;
        this.callbackOrModifier = modifier;
    }
}
