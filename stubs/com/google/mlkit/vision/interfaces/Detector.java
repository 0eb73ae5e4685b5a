// Stand-in for ML Kit's detector interface (ML Kit's native decoder cannot load on this JVM): a
// detector run on camera frames by the MlKitAnalyzer stand-in.
package com.google.mlkit.vision.interfaces;

import android.graphics.Matrix;
import android.media.Image;
import com.google.android.gms.tasks.Task;
import java.io.Closeable;

public interface Detector<DetectionResultT> extends Closeable {
    int TYPE_BARCODE_SCANNING = 1;

    Task<DetectionResultT> process(Image image, int rotationDegrees, Matrix transformationMatrix);

    int getDetectorType();

    @Override
    void close();
}
