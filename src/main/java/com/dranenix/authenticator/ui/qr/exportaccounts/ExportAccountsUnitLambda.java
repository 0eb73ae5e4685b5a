/*
 * No-op callback: whatever variant it was built with, invoke does nothing and returns Unit.
 */
package com.dranenix.authenticator.ui.qr.exportaccounts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportAccountsUnitLambda implements Function0 {
    /**
     * Selects a switch case, but cases 0 to 3 and the default all return the same value.
     */
    public final int variant;

    public ExportAccountsUnitLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
