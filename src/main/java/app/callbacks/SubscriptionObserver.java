package app.callbacks;

import androidx.camera.mlkit.vision.MlKitAnalyzer;
import androidx.core.util.Consumer;
import com.google.mlkit.vision.barcode.common.Barcode;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * owner must be a DefaultCameraBinder, or the cast in accept throws.
 */
public final class SubscriptionObserver implements Consumer<MlKitAnalyzer.Result> {
	public final Function1<Barcode, ?> callback;
	public final CameraBinding owner;

	public SubscriptionObserver(CameraBinding owner, Function1<Barcode, ?> callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void accept(MlKitAnalyzer.Result value) {
		DefaultCameraBinder defaultCameraBinder = (DefaultCameraBinder) this.owner;
		if (value != null) {
			// The first code the scanner found in the frame goes to the scan callback
			List<Barcode> barcodes = value.getValue(defaultCameraBinder.getDetector());
			if (barcodes != null && !barcodes.isEmpty()) {
				callback.invoke(barcodes.get(0));
			}
		}
	}
}
