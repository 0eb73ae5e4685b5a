/*
 * Function2 over a Composer and an Integer that calls AdvancedSettingsSection with values stored
 * at construction. These are two booleans, two DropdownField values, a b_2 list, the selected hash
 * algorithm, three Function1 and two Function0 callbacks, and a modifier. invoke adds nothing of
 * its own beyond computing the int it passes with them.
 */
package com.dranenix.authenticator.ui.pairing.manual;

import app.database.Totp;

import Bc.b_2;

import L0.Composer;

import cc.Unit;

import pc.Function0;
import pc.Function1;
import pc.Function2;

import ui.dropdown.DropdownField;

import X0.Modifier;

public final class ManualEntryScreenContent implements Function2 {
    public final Totp.HashAlgorithm algorithm;
    public final boolean enabled;
    public final boolean flag;
    public final DropdownField first;
    public final Function1 onAlgorithmSelect;
    public final Function1 onFolderSelect;
    public final Function0 onFolderToggle;
    public final Function1 onSelect;
    public final Function0 onSettingsToggle;
    public final b_2 items;
    public final Modifier modifier;
    public final DropdownField second;

    /**
     * Parameters map by position: z is enabled, z2 is flag, function1 is onSelect, function12 is
     * onFolderSelect, function13 is onAlgorithmSelect, function0 is onFolderToggle and function02
     * is onSettingsToggle. The trailing int is not stored in any field.
     */
    public ManualEntryScreenContent(boolean z, DropdownField dropdownField, DropdownField dropdownField2, boolean z2, b_2 persistentList, Totp.HashAlgorithm hashAlgorithm, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.enabled = z;
        this.first = dropdownField;
        this.second = dropdownField2;
        this.flag = z2;
        this.items = persistentList;
        this.algorithm = hashAlgorithm;
        this.onSelect = function1;
        this.onFolderSelect = function12;
        this.onAlgorithmSelect = function13;
        this.onFolderToggle = function0;
        this.onSettingsToggle = function02;
        this.modifier = modifier;
    }

    @Override // pc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked through getClass; the int handed on comes from
        // E1.s_2.O called with the constant 1.
        int updateChangedFlags = E1.s_2.O(1);
        boolean z = this.enabled;
        DropdownField dropdownField = this.first;
        DropdownField dropdownField2 = this.second;
        boolean z2 = this.flag;
        b_2 persistentList = this.items;
        Totp.HashAlgorithm hashAlgorithm = this.algorithm;
        Function1 function1 = this.onSelect;
        Function1 function12 = this.onFolderSelect;
        Function1 function13 = this.onAlgorithmSelect;
        Function0 function0 = this.onFolderToggle;
        Function0 function02 = this.onSettingsToggle;
        Modifier modifier = this.modifier;
        // The order must match AdvancedSettingsSection's signature, because the two booleans, the
        // two DropdownField values or the three Function1 callbacks could be swapped and still
        // compile.
        ManualPairingFormKt.AdvancedSettingsSection(z, dropdownField, dropdownField2, z2, persistentList, hashAlgorithm, function1, function12, function13, function0, function02, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
