// Stand-in for ML Kit's BarcodeScanning entry point (ML Kit's native decoder cannot load on this
// JVM): hands out the zxing-backed BarcodeScanner stand-in.
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
