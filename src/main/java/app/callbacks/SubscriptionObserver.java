package app.callbacks;

import camera.CameraEvents;
import collections.ValueCallback;
import detection.Detector;
import kotlin.jvm.functions.Function1;

/**
 * owner must be a DefaultCameraBinder, or the cast in onValue throws.
 */
public final class SubscriptionObserver implements ValueCallback {
	public final Function1 callback;
	public final CameraBinding owner;

	public SubscriptionObserver(CameraBinding owner, Function1 callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onValue(Object value) {
		CameraEvents.Event event = (CameraEvents.Event) value;
		DefaultCameraBinder defaultCameraBinder = (DefaultCameraBinder) this.owner;
		if (event != null) {
			Detector detector = (Detector) defaultCameraBinder.detector.getValue();
			throw null;
		}
		// getClass() throws NullPointerException when owner is null.
		defaultCameraBinder.getClass();
	}
}
