/*
 * Turns a save click into one onConfirm call carrying the enabled flag and the text value held in
 * two state holders.
 */
package com.dranenix.authenticator.ui.settings.section.debug.remoteconfig;

import L0.t0_2;

import cc.Unit;

import pc.Function0;
import pc.Function2;

/**
 * Confirms the current enabled flag and value when save is clicked.
 */
public final class RemoteConfigOverrideSaveAction implements Function0 {
    public final Function2 onConfirm;
    public final t0_2 enabledState;
    public final t0_2 valueState;

    public RemoteConfigOverrideSaveAction(Function2 onConfirm, t0_2 enabledState, t0_2 valueState) {
        this.onConfirm = onConfirm;
        this.enabledState = enabledState;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        // The values are read here, at click time, not at construction, so edits made after the
        // action was built are the ones confirmed.
        Boolean isEnabled = (Boolean) enabledState.getValue();
        String value = (String) valueState.getValue();
        onConfirm.invoke(isEnabled, value);
        return Unit.INSTANCE;
    }
}
