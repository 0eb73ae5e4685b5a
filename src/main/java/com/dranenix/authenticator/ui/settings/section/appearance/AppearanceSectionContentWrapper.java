/*
 * Stores the arguments of one AppearanceSection call: the state, the value kept as $theme, three
 * click callbacks and two int flags. Each time l is invoked with a composer, it calls
 * AppearanceSectionKt.AppearanceSection again with exactly those values.
 */
package com.dranenix.authenticator.ui.settings.section.appearance;

import E1.s_2;

import L0.k_2;

import cc.q_2;

import pc.p_2;

public final class AppearanceSectionContentWrapper implements p_2 {
    public final /* synthetic */ pc.a_2 $onBackClick;
    public final /* synthetic */ pc.a_2 $onLanguageClick;
    public final /* synthetic */ pc.a_2 $onThemeClick;
    public final /* synthetic */ AppearanceSectionState $state;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;
    public final /* synthetic */ X0.h_2 $theme;

    public AppearanceSectionContentWrapper(AppearanceSectionState appearanceSectionState, X0.h_2 modifier, pc.a_2 function0, pc.a_2 function02, pc.a_2 function03, int i3, int i4) {
        this.$state = appearanceSectionState;
        this.$theme = modifier;
        this.$onThemeClick = function0;
        this.$onLanguageClick = function02;
        this.$onBackClick = function03;
        this.$$changed = i3;
        this.$$default = i4;
    }

    @Override // pc.p_2
    public final Object l(Object obj, Object obj2) {
        // The first argument must be an L0.k_2 and the second a Number, or a ClassCastException is
        // thrown; the int read from the second is not used.
        k_2 composer = (k_2) obj;
        ((Number)
        obj2).intValue();
        // $$changed is passed with its lowest bit forced on through s_2.O, while $$default passes
        // unchanged.
        AppearanceSectionKt.AppearanceSection(this.$state, this.$theme, this.$onThemeClick, this.$onLanguageClick, this.$onBackClick, composer, s_2.O(this.$$changed | 1), this.$$default);
        return q_2.a;
    }
}
