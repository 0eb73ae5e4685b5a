/*
 * One composable entry point shared by three screens. The variant chosen at construction decides
 * whether invoke renders the language settings, the code group screen or the restore-finished
 * screen, each with the captured state, modifier and two callbacks. Each branch casts the state
 * and callback to its screen's types at call time.
 */
package com.dranenix.authenticator.ui.settings.language;

import recomposition.ComposerKeys;

import base.AnyFunction;
import base.VoidResult;

import com.dranenix.authenticator.ui.settings.section.codes.codegroup.CodeGroupScreenKt;
import com.dranenix.authenticator.ui.settings.section.codes.codegroup.CodeGroupState;
import com.dranenix.authenticator.ui.startup.RestoreFinishedState;
import com.dranenix.authenticator.ui.startup.RestoreFinishedScreenKt;

import composition.ComposeContext;

import functions.NoArgFunction;
import functions.OneArgFunction;
import functions.TwoArgFunction;

import modifier.UiModifier;

public final class LanguageLambda implements TwoArgFunction {
    public final int variant;
    /**
     * Typed as Object because it holds a SettingsLanguageState, CodeGroupState or
     * RestoreFinishedState, depending on variant; a mismatched state throws ClassCastException
     * only when invoked.
     */
    public final Object state;
    public final UiModifier modifier;
    public final NoArgFunction action;
    /**
     * Holds a one-argument callback for variants 0 and 1 and a no-argument callback for variant 2.
     */
    public final AnyFunction callback;

    public LanguageLambda(RestoreFinishedState state, UiModifier modifier, NoArgFunction action, NoArgFunction callback, int changed) {
        // This constructor always picks the restore-finished branch and stores two no-argument
        // callbacks.
        this.variant = 2;
        this.state = state;
        this.modifier = modifier;
        this.action = action;
        this.callback = callback;
    }

    public LanguageLambda(Object state, UiModifier modifier, OneArgFunction callback, NoArgFunction action, int changed, int variant) {
        // Any variant other than 0 or 1 falls to the default branch, which expects a
        // RestoreFinishedState.
        this.variant = variant;
        this.state = state;
        this.modifier = modifier;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    ComposeContext composer = (ComposeContext) obj;
                    ((Integer) obj2).getClass();
                    // Every branch derives its flags from the same constant 49.
                    int flags = ComposerKeys.updateChangedFlags(49);
                    OneArgFunction callback = (OneArgFunction) this.callback;
                    NoArgFunction action = this.action;
                    LanguageSettingsKt.LanguageSettings((SettingsLanguageState) this.state, modifier, callback, action, composer, flags);
                    return VoidResult.INSTANCE;
                }
            case 1:
                {
                    ComposeContext composer = (ComposeContext) obj;
                    ((Integer) obj2).getClass();
                    int flags = ComposerKeys.updateChangedFlags(49);
                    OneArgFunction callback = (OneArgFunction) this.callback;
                    NoArgFunction action = this.action;
                    CodeGroupScreenKt.CodeGroupScreen((CodeGroupState) this.state, modifier, callback, action, composer, flags);
                    return VoidResult.INSTANCE;
                }
            default:
                {
                    ComposeContext composer = (ComposeContext) obj;
                    ((Integer) obj2).getClass();
                    int flags = ComposerKeys.updateChangedFlags(49);
                    RestoreFinishedState state = (RestoreFinishedState) this.state;
                    // Unlike the other branches, this call takes the action before the callback.
                    NoArgFunction action = this.action;
                    NoArgFunction callback = (NoArgFunction) this.callback;
                    RestoreFinishedScreenKt.RestoreFinishedScreen(state, modifier, action, callback, composer, flags);
                    return VoidResult.INSTANCE;
                }
        }
    }
}
