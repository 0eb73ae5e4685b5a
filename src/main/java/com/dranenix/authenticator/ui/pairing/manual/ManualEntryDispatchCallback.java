/*
 * Function1 whose kind picks the type to null-check: 0 a String, 1 a ListItem, and any other value
 * an OnBackPressedCallback. Every branch then returns Unit and has no other effect.
 */
package com.dranenix.authenticator.ui.pairing.manual;

import b.OnBackPressedCallback;

import cc.Unit;

import ob.ListItem;

import pc.Function1;

import qc.Intrinsics;

public final class ManualEntryDispatchCallback implements Function1 {
    public final int kind;

    public ManualEntryDispatchCallback(int i) {
        this.kind = i;
    }

    @Override // pc.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((ListItem) obj, "it");
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
                return Unit.INSTANCE;
        }
    }
}
