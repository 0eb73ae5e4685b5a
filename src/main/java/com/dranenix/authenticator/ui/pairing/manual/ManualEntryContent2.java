/*
 * Function2 over a Composer and an Integer that calls ManualPairingScreen with a ManualEntryState,
 * a modifier, nineteen callbacks and two ints, all captured at construction. Ten callbacks are
 * Function0 and nine are Function1. invoke only reads each field and passes it in the screen's
 * parameter order, adjusting just the changed int on the way.
 */
package com.dranenix.authenticator.ui.pairing.manual;

import L0.Composer;

import X0.Modifier;

import cc.Unit;

import pc.Function0;
import pc.Function1;
import pc.Function2;

public final class ManualEntryContent2 implements Function2 {
    /**
     * Passed to E1.s_2.O after its lowest bit is set, never directly to the screen.
     */
    public final int changed;
    /**
     * Passed to the screen unchanged as the last argument.
     */
    public final int defaults;
    public final Modifier modifier;
    public final Function1 onAccountNameChange;
    public final Function0 onAdvancedToggle;
    public final Function1 onAlgorithmChange;
    public final Function0 onBack;
    public final Function0 onCancel;
    public final Function0 onClose;
    public final Function1 onDigitsChange;
    public final Function0 onEditDismiss;
    public final Function0 onFolderAdd;
    public final Function0 onFolderDismiss;
    public final Function1 onFolderNameChange;
    public final Function1 onFolderSelect;
    public final Function0 onFolderToggle;
    public final Function1 onIssuerChange;
    public final Function1 onPeriodChange;
    public final Function0 onSave;
    public final Function0 onScan;
    public final Function1 onSecretKeyChange;
    public final Function1 onSecretKeyVisibilityChange;
    public final ManualEntryState viewModel;

    /**
     * Parameters map by position, not by number suffix: function1 is onIssuerChange, function12 is
     * onFolderSelect, function13 is onAccountNameChange, function14 is onSecretKeyChange,
     * function15 is onSecretKeyVisibilityChange, function05 is onAdvancedToggle, function16 to
     * function18 are period, algorithm and digits changes, and function06 to function08 are edit
     * dismiss, folder dismiss and folder add. Callers must follow this mapping, because many
     * parameters share a type and a mistake still compiles.
     */
    public ManualEntryContent2(ManualEntryState manualEntryState, Modifier modifier, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function0 function05, Function1 function16, Function1 function17, Function1 function18, Function0 function06, Function0 function07, Function0 function08, Function1 function19, Function0 function09, Function0 function010, int i, int i2) {
        this.viewModel = manualEntryState;
        this.modifier = modifier;
        this.onBack = function0;
        this.onIssuerChange = function1;
        this.onSave = function02;
        this.onCancel = function03;
        this.onFolderToggle = function04;
        this.onFolderSelect = function12;
        this.onAccountNameChange = function13;
        this.onSecretKeyChange = function14;
        this.onSecretKeyVisibilityChange = function15;
        this.onAdvancedToggle = function05;
        this.onPeriodChange = function16;
        this.onAlgorithmChange = function17;
        this.onDigitsChange = function18;
        this.onEditDismiss = function06;
        this.onFolderDismiss = function07;
        this.onFolderAdd = function08;
        this.onFolderNameChange = function19;
        this.onScan = function09;
        this.onClose = function010;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // pc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs 1 into changed before calling E1.s_2.O; for example, 6 becomes 7, and an odd value
        // stays as it is.
        int updateChangedFlags = E1.s_2.O(this.changed | 1);
        ManualEntryState manualEntryState = this.viewModel;
        Modifier modifier = this.modifier;
        Function0 function0 = this.onBack;
        Function1 function1 = this.onIssuerChange;
        Function0 function02 = this.onSave;
        Function0 function03 = this.onCancel;
        Function0 function04 = this.onFolderToggle;
        Function1 function12 = this.onFolderSelect;
        Function1 function13 = this.onAccountNameChange;
        Function1 function14 = this.onSecretKeyChange;
        Function1 function15 = this.onSecretKeyVisibilityChange;
        Function0 function05 = this.onAdvancedToggle;
        Function1 function16 = this.onPeriodChange;
        Function1 function17 = this.onAlgorithmChange;
        Function1 function18 = this.onDigitsChange;
        Function0 function06 = this.onEditDismiss;
        Function0 function07 = this.onFolderDismiss;
        Function0 function08 = this.onFolderAdd;
        Function1 function19 = this.onFolderNameChange;
        Function0 function09 = this.onScan;
        Function0 function010 = this.onClose;
        // Arguments must stay in the screen's exact signature order, since swapping two Function0
        // or two Function1 callbacks would compile but wire the wrong handler.
        ManualPairingFormKt.ManualPairingScreen(manualEntryState, modifier, function0, function1, function02, function03, function04, function12, function13, function14, function15, function05, function16, function17, function18, function06, function07, function08, function19, function09, function010, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
