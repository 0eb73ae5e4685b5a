/*
 * Dispatches a composable call on kind: kind 0 renders SuggestAppOption with payload as its
 * modifier, and any other kind renders StateContent with payload as a RestoreFinishedState. Both
 * pass 1 through updateChangedFlags as the changed value, and payload must match the kind or the
 * cast throws.
 */
package app.importaccounts.ui;

import com.dranenix.authenticator.ui.startup.RestoreFinishedScreenKt;
import com.dranenix.authenticator.ui.startup.RestoreFinishedState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifier.Modifier;
import recomposition.ComposerKeys;
import runtime.Composer;

public final class SwitchedComposeCall implements Function2 {
	public final int kind;
	public final Object payload;

	public SwitchedComposeCall(int flags, int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		switch (this.kind) {
			case 0:
				int changed = ComposerKeys.updateChangedFlags(1);

				ImportAccountsScreenKt.SuggestAppOption((Modifier) payload, composer, changed);
				return Unit.INSTANCE;
			default:
				int restoreChanged = ComposerKeys.updateChangedFlags(1);

				RestoreFinishedScreenKt.StateContent((RestoreFinishedState) payload, composer, restoreChanged);
				return Unit.INSTANCE;
		}
	}
}
