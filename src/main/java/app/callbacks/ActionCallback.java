/*
 * Runs one of three actions on target, chosen by kind: kind 0 returns the camera binder's detector
 * in a one-item list, kind 1 calls target with a fixed visibility code, and any other kind
 * triggers haptic feedback on the target view.
 */
package app.callbacks;

import android.view.View;

import app.cloudsync.CloudSyncUtils;
import detection.Detector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function0 {
	public final int kind;
	public final Object target;

	public ActionCallback(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		return switch (this.kind) {
			case 0:
				yield CloudSyncUtils.singletonListOf((Detector) ((DefaultCameraBinder) ((CameraBinding) this.target)).getDetector());
			case 1: {
				Integer visibility = 8;
				((Function1) this.target).invoke(visibility);
				yield Unit.INSTANCE;
			}
			default: {
				((View) this.target).performHapticFeedback(17);
				yield Unit.INSTANCE;
			}
		};
	}
}
