/*
 * Renders one settings text item for a captured id and string when invoked with a composer and a
 * non-null Integer.
 */
package com.dranenix.authenticator.ui.settings;

import base.VoidResult;

import composition.ComposeContext;

import functions.TwoArgFunction;

import recomposition.ComposerKeys;

public final class SettingsErrorLambda implements TwoArgFunction {
    public final int id;
    public final String text;
    public final int changed;

    public SettingsErrorLambda(int id, int changed, String text) {
        this.id = id;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // The stored mask is ORed with 1 before conversion; for example, changed 6 becomes 7.
        int flags = ComposerKeys.updateChangedFlags(changed | 1);
        SettingsComposablesKt.SettingsTextItem(id, text, composer, flags);
        return VoidResult.INSTANCE;
    }
}
