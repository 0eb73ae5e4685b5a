/*
 * Function2 taking a Composer and an Integer that calls LastPassImportScreen with the modifier and
 * the four Function0 callbacks stored at construction.
 */
package com.dranenix.authenticator.ui.importaccounts.lastpass;

import L0.Composer;

import X0.Modifier;

import cc.Unit;

import pc.Function0;
import pc.Function2;

public final class LpaImportAccountsContent2 implements Function2 {
    public final Function0 onBackClick;
    public final Function0 onDoneClick;
    public final Function0 onImportClick;
    public final Modifier composerState;
    public final Function0 viewModelProvider;

    public LpaImportAccountsContent2(Modifier modifier, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.composerState = modifier;
        this.viewModelProvider = function0;
        this.onImportClick = function02;
        this.onBackClick = function03;
        this.onDoneClick = function04;
    }

    @Override // pc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked through getClass. The int handed to
        // LastPassImportScreen comes from E1.s_2.O called with the constant 7, not from that
        // argument.
        int updateChangedFlags = E1.s_2.O(7);
        Modifier modifier = this.composerState;
        Function0 function0 = this.viewModelProvider;
        Function0 function02 = this.onImportClick;
        Function0 function03 = this.onBackClick;
        Function0 function04 = this.onDoneClick;
        // The screen takes the callbacks in the order viewModelProvider, onImportClick,
        // onBackClick, onDoneClick, which matches the constructor's order.
        LastPassImportScreenKt.LastPassImportScreen(modifier, function0, function02, function03, function04, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
