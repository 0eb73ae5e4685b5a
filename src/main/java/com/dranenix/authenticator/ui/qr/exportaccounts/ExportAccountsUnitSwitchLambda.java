/*
 * No-op callback with seven numbered cases plus a default. Every branch returns Unit without side
 * effects, so any variant, including an out-of-range one, behaves the same.
 */
package com.dranenix.authenticator.ui.qr.exportaccounts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportAccountsUnitSwitchLambda implements Function0 {
    /**
     * Only chooses which case branch runs; the result is identical for every value.
     */
    public final int variant;

    public ExportAccountsUnitSwitchLambda(int i) {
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
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
