/*
 * Single-argument function object whose result depends on a kind fixed at construction.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnsupportedAccountsItemLambda implements Function1 {
    public final int classId;

    public UnsupportedAccountsItemLambda(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 gives an item's key; the other kinds are no-op callbacks.
        switch (this.classId) {
            case 0:
                // The cast is unchecked, so any argument other than an UnsupportedAccountUiItem
                // throws ClassCastException.
                return ((UnsupportedAccountUiItem) obj).itemId;
            // These kinds ignore the argument entirely, null included.
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
