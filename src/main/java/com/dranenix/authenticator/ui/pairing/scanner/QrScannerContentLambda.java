/*
 * Defers a call to QrScannerContent until the runtime invokes it. The constructor stores the
 * ScannerUiState, a Modifier, eight no-argument and two one-argument callbacks, and two ints.
 * invoke forwards them in constructor order along with the Composer it is given.
 */
package com.dranenix.authenticator.ui.pairing.scanner;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Recomposes the QR scanner content with the captured arguments. */
public final class QrScannerContentLambda implements Function2 {
    public final Modifier $composer;
    public final Function0 $modifier;
    public final Function0 $onBack;
    public final Function0 $onClose;
    public final Function0 $onError;
    public final Function0 $onFlashToggle;
    public final Function1 $onLoaded;
    public final Function0 $onPermissionResult;
    public final Function0 $onRetry;
    public final Function0 $onScan;
    public final Function1 $onSettings;
    public final ScannerUiState $uiState;
    public final int $$changed;
    public final int $$default;

    /**
     * Field names do not follow parameter positions: the second argument goes to $onFlashToggle,
     * the Modifier to $composer, and the last Function0 to $modifier. invoke reads them back in
     * constructor order, so each value reaches its original position.
     */
    public QrScannerContentLambda(ScannerUiState scannerUiState, Function0 function0, Modifier modifier, Function1 function1, Function0 function03, Function1 function12, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, int i, int i2) {
        this.$uiState = scannerUiState;
        this.$onFlashToggle = function0;
        this.$composer = modifier;
        this.$onSettings = function1;
        this.$onScan = function03;
        this.$onLoaded = function12;
        this.$onError = function04;
        this.$onPermissionResult = function05;
        this.$onBack = function06;
        this.$onRetry = function07;
        this.$onClose = function08;
        this.$modifier = function09;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // $$changed has its lowest bit set before going through E1.s_2.O, so 6 becomes 7;
        // $$default is passed unchanged.
        QrScannerScreenKt.QrScannerContent(this.$uiState, this.$onFlashToggle, this.$composer, this.$onSettings, this.$onScan, this.$onLoaded, this.$onError, this.$onPermissionResult, this.$onBack, this.$onRetry, this.$onClose, this.$modifier, composer, E1.s_2.O(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
