/*
 * Supplies a value chosen by kind: kind 1 creates a fresh mutable snapshot state holding an empty
 * string with structural equality, kinds 0 and 2 through 8 return Unit as no-op actions, and any
 * other kind builds a new MobileTypography.
 */
package app.importaccounts.ui;

import app.typography.MobileTypography;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

public final class ConstantSupplier implements Function0 {
	public final int kind;

	public ConstantSupplier(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		return switch (this.kind) {
			case 0:
				yield Unit.INSTANCE;
			case 1:
				yield SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
			case 2:
				yield Unit.INSTANCE;
			case 3:
				yield Unit.INSTANCE;

			case 4:
				yield Unit.INSTANCE;
			case 5:
				yield Unit.INSTANCE;

			case 6:
				yield Unit.INSTANCE;
			case 7:
				yield Unit.INSTANCE;

			case 8:
				yield Unit.INSTANCE;
			default:
				yield new MobileTypography();
		};
	}
}
