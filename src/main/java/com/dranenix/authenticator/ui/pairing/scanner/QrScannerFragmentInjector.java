/*
 * Declares the one call that QrScannerFragmentBase uses to inject a QrScannerFragment on its first
 * attach.
 */
package com.dranenix.authenticator.ui.pairing.scanner;

public interface QrScannerFragmentInjector {
    void injectQrScanner(QrScannerFragment qrScannerFragment);
}
