/*
 * Captures the arguments of one SetPinScreen call so it can be repeated later through l with a new
 * composer. l casts its first argument to L0.k_2 and rejects a second argument that is null or not
 * an Integer. It then passes changedBits | 1 through s_2.O and calls SetPinScreenKt.SetPinScreen
 * with the stored values, returning cc.q_2.a.
 */
package com.dranenix.authenticator.ui.authentication.pin.set;

import E1.s_2;

public final class SetPinScreenContent2 implements pc.p_2 {
    public final SetPinState viewModel;
    public final pc.a_2 onBack;
    public final pc.l_2 onPinChanged;
    public final pc.a_2 onCancel;
    public final pc.l_2 onError;
    public final pc.a_2 onDone;
    public final pc.a_2 onSkip;
    public final X0.h_2 modifier;
    public final int changedBits;

    public SetPinScreenContent2(SetPinState viewModel, pc.a_2 onBack, pc.l_2 onPinChanged, pc.a_2 onCancel, pc.l_2 onError, pc.a_2 onDone, pc.a_2 onSkip, X0.h_2 modifier, int changedBits) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onPinChanged = onPinChanged;
        this.onCancel = onCancel;
        this.onError = onError;
        this.onDone = onDone;
        this.onSkip = onSkip;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object l(Object composerObject, Object changedObject) {
        L0.k_2 composer = (L0.k_2) composerObject;
        ((Integer) changedObject).getClass();
        // The low bit is forced on before s_2.O; for example, changedBits 6 becomes 7.
        int changed = s_2.O(this.changedBits | 1);
        SetPinScreenKt.SetPinScreen(viewModel, onBack, onPinChanged, onCancel, onError, onDone, onSkip, modifier, composer, changed);
        return cc.q_2.a;
    }
}
