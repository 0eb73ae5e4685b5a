package com.dranenix.authenticator.ui.settings;

import base.VoidResult;

import composition.ComposeContext;

import functions.TwoArgFunction;

import modifier.UiModifier;

import recomposition.ComposerKeys;

public final class SettingsContentLambda implements TwoArgFunction {
    public final CopyrightContent content;
    public final UiModifier modifier;

    public SettingsContentLambda(CopyrightContent content, UiModifier modifier, int changed) {
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // The flags always come from the constant 1, not from any stored change mask.
        int flags = ComposerKeys.updateChangedFlags(1);
        SettingsComposablesKt.Copyright(content, modifier, composer, flags);
        return VoidResult.INSTANCE;
    }
}
