/*
 * Returns Unit for every kind, so every instance works as a no-op callback; the kind stored at
 * construction has no effect on the result.
 */
package app.importaccounts.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitLambda implements Function0 {
	public final int kind;

	public UnitLambda(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		return switch (this.kind) {
			case 0:
				yield Unit.INSTANCE;
			case 1:
				yield Unit.INSTANCE;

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

			case 9:
				yield Unit.INSTANCE;

			case 10:
				yield Unit.INSTANCE;

			case 11:
				yield Unit.INSTANCE;

			case 12:
				yield Unit.INSTANCE;

			default:
				yield Unit.INSTANCE;
		};
	}
}
