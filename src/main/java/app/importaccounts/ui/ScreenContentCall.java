/*
 * Holds a call to ImportAccountsContent for the Compose runtime. It stores the modifier, the
 * action, back and dismiss callbacks, and both flag sets, then forwards them on invoke with the
 * given Composer. The changed flags get bit 0 set and pass through updateChangedFlags.
 * defaultFlags are passed unchanged, and the second invoke argument is unboxed but not used.
 */
package app.importaccounts.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import modifier.Modifier;
import recomposition.ComposerKeys;
import runtime.Composer;

public final class ScreenContentCall implements Function2 {
	public final Modifier state;
	public final Function1 onAction;
	public final Function0 onBack;
	public final Function0 onDismiss;
	public final int changedFlags;
	public final int defaultFlags;

	public ScreenContentCall(Modifier state, Function1 onAction, Function0 onBack, Function0 onDismiss, int changedFlags, int defaultFlags) {
		this.state = state;
		this.onAction = onAction;
		this.onBack = onBack;
		this.onDismiss = onDismiss;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		int changed = ComposerKeys.updateChangedFlags(this.changedFlags | 1);
		Function0 onDismiss = this.onDismiss;
		int defaults = this.defaultFlags;
		ImportAccountsScreenKt.ImportAccountsContent(this.state, this.onAction, this.onBack, onDismiss, composer, changed, defaults);
		return Unit.INSTANCE;
	}
}
