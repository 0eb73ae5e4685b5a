/*
 * Stores the arguments of one QrExportAccountsScreen call so that call can be replayed with a new
 * Composer. invoke then returns Unit.
 */
package com.dranenix.authenticator.ui.qr.exportaccounts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExportAccountsComposableLambda implements Function2 {
    public final Modifier modifier;
    public final QrExportAccountsState state;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function0 onAction;
    /**
     * Original changed mask. invoke ORs in 1 and normalizes the result with updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Default mask, passed through unchanged.
     */
    public final int defaultFlags;

    /**
     * Stores each argument exactly as given, with no null checks.
     */
    public ExportAccountsComposableLambda(Modifier modifier, QrExportAccountsState qrExportAccountsState, Function0 onAction, Function0 onRetry, Function0 onDismiss, int i, int i2) {
        this.modifier = modifier;
        this.state = qrExportAccountsState;
        this.onAction = onAction;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and ignored, so both masks come only from the captured
        // values.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 function0 = this.onDismiss;
        int i = defaultFlags;
        QrExportAccountsScreenKt.QrExportAccountsScreen(this.modifier, this.state, this.onAction, this.onRetry, function0, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
