/*
 * Supplies a value chosen by kind: kind 0 asks the source of a DefaultCameraBinder target, and any
 * other kind asks a Fragment target. The target must match the kind, or the cast throws.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class FragmentSupplier implements Function0 {
	public final int kind;
	public final Object target;

	public FragmentSupplier(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		return switch (this.kind) {
			case 0:
				yield ((DefaultCameraBinder) this.target).source.F();
			default:
				yield ((Fragment) this.target).V();
		};
	}
}
