/*
 * Function1 that null-checks its argument as a String and returns Unit, with no other effect.
 */
package com.dranenix.authenticator.ui.pairing.manual;

import cc.Unit;

import pc.Function1;

import qc.Intrinsics;

public final class ManualEntryTextCallback implements Function1 {
    @Override // pc.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }
}
