/*
 * Captures every argument of RemoteConfigDebugScreen so the screen can be called again later with
 * the same values. On each call it adds the Composer it receives.
 */
package com.dranenix.authenticator.ui.settings.section.debug.remoteconfig;

import E1.s_2;

import L0.Composer;

import cc.Unit;

import pc.Function0;
import pc.Function1;
import pc.Function2;

/**
 * Recomposes the remote config debug screen with the captured arguments.
 */
public final class RemoteConfigOverrideContentBlock implements Function2 {
    public final RemoteConfigDebugState state;
    public final X0.h_2 modifier;
    public final Function1 onItemEvent;
    public final Function2 onItemChange;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final int changed;
    public final int defaults;

    public RemoteConfigOverrideContentBlock(RemoteConfigDebugState state, X0.h_2 modifier, Function1 onItemEvent,
            Function2 onItemChange, Function0 onPrimaryAction, Function0 onSecondaryAction, int changed, int defaults) {
        this.state = state;
        this.modifier = modifier;
        this.onItemEvent = onItemEvent;
        this.onItemChange = onItemChange;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only the first argument is read, as a Composer. The second is ignored, and Unit.INSTANCE
        // is always returned.
        Composer composer = (Composer) o;
        // Bit 0 of changed is forced on before s_2.O is applied, so changed 4 becomes 5 and 5
        // stays 5. defaults passes through untouched.
        int updatedChanged = s_2.O(changed | 1);
        RemoteConfigOverrideComposables.RemoteConfigDebugScreen(state, modifier, onItemEvent, onItemChange,
                onPrimaryAction, onSecondaryAction, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
