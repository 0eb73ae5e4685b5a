/*
 * Function1 that only checks its argument and returns Unit: kind 1 null-checks a String, and every
 * other kind unboxes a Long.
 */
package com.dranenix.authenticator.ui.pairing.manual;

import cc.Unit;

import pc.Function1;

import qc.Intrinsics;

public final class ManualEntryMultiCallback implements Function1 {
    public final int kind;

    public ManualEntryMultiCallback(int i) {
        this.kind = i;
    }

    @Override // pc.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
            default:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
        }
    }
}
