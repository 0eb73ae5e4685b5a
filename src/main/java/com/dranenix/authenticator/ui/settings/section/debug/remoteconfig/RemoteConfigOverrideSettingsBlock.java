/*
 * Calls RemoteConfigOverrideDialog again with the dialog state, callbacks, modifier and changed
 * flags captured at construction. The Composer comes from its first argument.
 */
package com.dranenix.authenticator.ui.settings.section.debug.remoteconfig;

import E1.s_2;

import L0.Composer;

import cc.Unit;

import pc.Function0;
import pc.Function2;

/**
 * Recomposes the override dialog with the captured arguments.
 */
public final class RemoteConfigOverrideSettingsBlock implements Function2 {
    public final RemoteConfigOverrideDialogState state;
    public final Function2 onConfirm;
    public final Function0 onDismiss;
    public final X0.h_2.a_2 modifier;
    public final int changed;

    public RemoteConfigOverrideSettingsBlock(RemoteConfigOverrideDialogState state, Function2 onConfirm,
            Function0 onDismiss, X0.h_2.a_2 modifier, int changed) {
        this.state = state;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // As in the content block, bit 0 of changed is set before s_2.O. This dialog call takes no
        // defaults argument.
        int updatedChanged = s_2.O(changed | 1);
        RemoteConfigOverrideComposables.RemoteConfigOverrideDialog(state, onConfirm, onDismiss, modifier, composer,
                updatedChanged);
        return Unit.INSTANCE;
    }
}
