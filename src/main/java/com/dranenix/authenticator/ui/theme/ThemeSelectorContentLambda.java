/*
 * Holds five values fixed at construction and, when its two-argument l is called, hands them with
 * the first argument to ThemeOptionsList, then returns q_2.a.
 */
package com.dranenix.authenticator.ui.theme;

import E1.s_2;

import cc.q_2;

import pc.p_2;

import s0.O_2;

public final class ThemeSelectorContentLambda implements p_2 {
    public final Bc.b_2 stateHolder;
    public final AppTheme2 stateStore;
    public final pc.l_2 navigator;
    public final X0.h_2 themeOptions;
    public final O_2 colorScheme;

    public ThemeSelectorContentLambda(Bc.b_2 stateHolder, AppTheme2 stateStore, pc.l_2 navigator, X0.h_2 themeOptions, O_2 colorScheme, int i) {
        this.stateHolder = stateHolder;
        this.stateStore = stateStore;
        this.navigator = navigator;
        this.themeOptions = themeOptions;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        // The line after this throws if the second argument is null or not an Integer.
        L0.k_2 composer = (L0.k_2) obj;
        ((Integer) obj2).getClass();
        // The s_2.O argument is always the fixed 3073, not taken from the second argument.
        ThemeSelectorComposablesKt.ThemeOptionsList(this.stateHolder, this.stateStore, this.navigator, this.themeOptions, this.colorScheme, composer, s_2.O(3073));
        return q_2.a;
    }
}
