// Stand-in for CameraX's ML Kit analyzer (androidx.camera:camera-mlkit-vision is not served): runs
// each ML Kit detector on the camera frame it is handed and passes their results, by detector, to
// the consumer on the executor. Only the original (unchanged) coordinate system is supported.
package androidx.camera.mlkit.vision;

import android.graphics.Matrix;
import android.util.Size;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.interfaces.Detector;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class MlKitAnalyzer implements ImageAnalysis.Analyzer {
    private final List<Detector<?>> detectors;
    private final int targetCoordinateSystem;
    private final Executor executor;
    private final Consumer<Result> consumer;

    public MlKitAnalyzer(List<Detector<?>> detectors, int targetCoordinateSystem, Executor executor,
            Consumer<Result> consumer) {
        this.detectors = detectors;
        this.targetCoordinateSystem = targetCoordinateSystem;
        this.executor = executor;
        this.consumer = consumer;
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        detect(imageProxy, 0, new HashMap<>(), new HashMap<>());
    }

    // Runs the detectors one after the other, each on its task's completion, as CameraX does
    private void detect(ImageProxy imageProxy, int index, Map<Detector<?>, Object> values,
            Map<Detector<?>, Throwable> throwables) {
        if (index == detectors.size()) {
            imageProxy.close();
            consumer.accept(new Result(values, imageProxy.getImageInfo().getTimestamp(), throwables));
            return;
        }
        Detector<?> detector = detectors.get(index);
        Task<?> task;
        try {
            task = detector.process(imageProxy.getImage(), imageProxy.getImageInfo().getRotationDegrees(),
                    new Matrix());
        } catch (RuntimeException e) {
            throwables.put(detector, e);
            detect(imageProxy, index + 1, values, throwables);
            return;
        }
        task.addOnCompleteListener(executor, done -> {
            if (done.isSuccessful()) {
                values.put(detector, done.getResult());
            } else {
                throwables.put(detector, done.getException());
            }
            detect(imageProxy, index + 1, values, throwables);
        });
    }

    @Override
    public final Size getDefaultTargetResolution() {
        return new Size(1280, 720);
    }

    @Override
    public final int getTargetCoordinateSystem() {
        return targetCoordinateSystem;
    }

    /**
     * Empty in this stub, so the transform CameraX hands in is dropped and detectors always get an
     * identity matrix; CameraX's own analyzer keeps it to map results into a non-original target
     * coordinate system.
     */
    @Override
    public final void updateTransform(Matrix matrix) {
    }

    public static final class Result {
        private final Map<Detector<?>, Object> values;
        private final Map<Detector<?>, Throwable> throwables;
        private final long timestamp;

        public Result(Map<Detector<?>, Object> values, long timestamp, Map<Detector<?>, Throwable> throwables) {
            this.values = values;
            this.timestamp = timestamp;
            this.throwables = throwables;
        }

        @SuppressWarnings("unchecked")
        public <T> T getValue(Detector<T> detector) {
            return (T) values.get(detector);
        }

        public Throwable getThrowable(Detector<?> detector) {
            return throwables.get(detector);
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
