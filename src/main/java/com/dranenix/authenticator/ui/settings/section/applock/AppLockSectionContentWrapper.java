/*
 * Stores the arguments of one AppLockSectionContent call: the state, the modifier, the switch
 * callback, four click or dialog callbacks and two int flags. On each l invocation it calls
 * AppLockSectionContentKt.AppLockSectionContent again with them.
 */
package com.dranenix.authenticator.ui.settings.section.applock;

import E1.s_2;

import cc.q_2;

import pc.p_2;

public final class AppLockSectionContentWrapper implements p_2 {
    public final /* synthetic */ pc.a_2 $onBackClick;
    public final /* synthetic */ pc.a_2 $onChangePinClick;
    public final /* synthetic */ pc.a_2 $onDialogConfirm;
    public final /* synthetic */ pc.a_2 $onDialogDismiss;
    public final /* synthetic */ pc.l_2 $onSwitchChecked;
    public final /* synthetic */ AppLockSectionState $state;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;
    public final /* synthetic */ X0.h_2 $modifier;

    public AppLockSectionContentWrapper(AppLockSectionState appLockSectionState, X0.h_2 modifier, pc.l_2 function1, pc.a_2 function0, pc.a_2 function02, pc.a_2 function03, pc.a_2 function04, int i3, int i4) {
        this.$state = appLockSectionState;
        this.$modifier = modifier;
        this.$onSwitchChecked = function1;
        this.$onChangePinClick = function0;
        this.$onDialogDismiss = function02;
        this.$onDialogConfirm = function03;
        this.$onBackClick = function04;
        this.$$changed = i3;
        this.$$default = i4;
    }

    @Override // pc.p_2
    public final Object l(Object obj, Object obj2) {
        // A first argument that is not an L0.k_2, or a second that is not a Number, throws
        // ClassCastException; the second's int value is not used.
        L0.k_2 composer = (L0.k_2) obj;
        ((Number)
        obj2).intValue();
        // Arguments keep the constructor order; $$changed gets its lowest bit set before s_2.O,
        // and $$default passes as is.
        AppLockSectionContentKt.AppLockSectionContent(this.$state, this.$modifier, this.$onSwitchChecked, this.$onChangePinClick, this.$onDialogDismiss, this.$onDialogConfirm, this.$onBackClick, composer, s_2.O(this.$$changed | 1), this.$$default);
        return q_2.a;
    }
}
