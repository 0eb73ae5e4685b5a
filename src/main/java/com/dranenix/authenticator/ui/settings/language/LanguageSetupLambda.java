/*
 * Captures the language list, selection callback, modifier and a state holder, and on invoke
 * renders LanguageList with them through the given composer, returning VoidResult.INSTANCE.
 */
package com.dranenix.authenticator.ui.settings.language;

import recomposition.ComposerKeys;

import persistent.list.PersistentList;

import base.VoidResult;

import composition.ComposeContext;

import functions.OneArgFunction;
import functions.TwoArgFunction;

import modifier.UiModifier;

import composestate.ComposeStateHolder;

public final class LanguageSetupLambda implements TwoArgFunction {
    public final PersistentList languages;
    public final OneArgFunction onSelect;
    public final UiModifier modifier;
    public final ComposeStateHolder stateHolder;

    public LanguageSetupLambda(PersistentList languages, OneArgFunction onSelect, UiModifier modifier, ComposeStateHolder stateHolder, int changed) {
        this.languages = languages;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer cast and the Integer check on the second argument throw if the caller
        // passes the wrong types or null.
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // The flag value comes from the fixed constant 385 on every call.
        int flags = ComposerKeys.updateChangedFlags(385);
        ComposeStateHolder stateHolder = this.stateHolder;
        LanguageSettingsKt.LanguageList(languages, onSelect, modifier, stateHolder, composer, flags);
        return VoidResult.INSTANCE;
    }
}
