package app.callbacks

import com.google.mlkit.vision.barcode.BarcodeScanner

class DefaultCameraBinder(
    val source: () -> BarcodeScanner
) : CameraBinding() {

    /**
     * Created on first access from the source this binder was given.
     */
    val detector: BarcodeScanner by lazy { source() }
}
