/*
 * Holds a zero constant and a QrScannerViewModel-typed static field.
 */
package com.dranenix.authenticator.ui.pairing.scanner;

public final class QrScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int value = 0;
    static QrScannerViewModel keepFieldType;
}
